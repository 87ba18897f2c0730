/*
 * Intercepts avatar taps in RongIM conversations and opens the app's own profile pages. In group
 * chats it looks the group up in TGroupRepository and may open the group contact detail page. In
 * private chats it either opens the IM contact detail directly or first asks the server which
 * account the IM user maps to and routes by account type. Its other callbacks do nothing and
 * return false.
 */
package com.lorvelia.im.base;

import android.content.Context;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvelia.contact.common.TConstact;
import com.lorvelia.contact.entity.TIMIdInfo;
import com.lorvelia.contact.net.GetBatch3rdpartyParams;
import com.lorvelia.im.TSDKIMKit;
import com.lorvelia.im.repository.entity.TGroup;
import com.lorvelia.im.repository.impl.TGroupRepository;
import com.lorvelia.im.ui.IMRouter;
import com.lorvelia.im.ui.contact.TGroupContactDetailActivity;
import com.lorvelia.im.utils.TGroupHelper;
import com.lorvelia.supreme.sdk.net.TSDKHttpEngine;
import com.lorvelia.supreme.sdk.net.callback.ReqCallback;
import com.lorvelia.supreme.sdk.utils.CollectionUtils;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.UserInfo;

import java.util.List;

public class TConversationClickListener implements RongIM.ConversationClickListener {
    @Override
    public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        if (conversationType == Conversation.ConversationType.GROUP) {
            // s is the conversation target id, here the group id; when no group is found nothing
            // opens, but the tap still counts as handled.
            TGroup groupSync = TGroupRepository.getInstance().getGroupSync(s);
            if (null != groupSync) {
                // Owner-side clients do not open the page for groups of type 3 or 7; every other
                // client opens it for any type.
                if (!TGroupHelper.isOwnerClient() ||
                    (groupSync.getGroupType() != 3 &&
                        groupSync.getGroupType() != 7)) {
                    TGroupContactDetailActivity.start(context, userInfo.getUserId(), null, s, groupSync.getGroupType());
                }
            }
            // true tells RongIM the tap was handled, so its default avatar action does not run.
            return true;
        } else if (conversationType == Conversation.ConversationType.PRIVATE) {
            // 单聊，不需要这个参数targetId
            // targetId 根据所在应用系统用户唯一id进行反查的
            if (TConstact.TAppInfo.TO8TO == TSDKIMKit.appInfo) {
                // The account is looked up only when TSDKIMKit.appInfo equals this app constant,
                // and navigation then happens inside the callback rather than in this method.
                TSDKHttpEngine.attach(context)
                    .add(new GetBatch3rdpartyParams(userInfo.getUserId()), new ReqCallback<List<TIMIdInfo>>() {
                        @Override
                        public void onSuccess(List<TIMIdInfo> response) {
                            // Only the first entry is used; an empty response opens nothing.
                            if (CollectionUtils.isNotEmpty(response)) {
                                TIMIdInfo imIdInfo  = response.get(0);
                                // Business accounts open the company detail route with the company
                                // id, and accounts of the kit's own app type open the user home
                                // page with the bound id. Any other type falls back to the IM
                                // contact detail.
                                if (TConstact.TAppInfo.BUSINESS.equalsAccount(imIdInfo.getAccountType())) {
                                    ARouter.getInstance().build("/company/detail/act").withInt("companyId", imIdInfo.getCompanyId()).navigation();
                                } else if (TConstact.TAppInfo.TO8TO.equalsAccount(imIdInfo.getAccountType())) {
                                    ARouter.getInstance().build("/ucenter/homePage").withInt("target_uid", imIdInfo.getBoundId()).navigation();
                                } else {
                                    IMRouter.openContactDetail(userInfo.getUserId(), true);
                                }
                            }
                        }

                        // On error no page opens.
                        @Override
                        public void onError(com.lorvelia.supreme.sdk.net.Error error) {

                        }
                    }).queue();
            } else {
                IMRouter.openContactDetail(userInfo.getUserId(), true);
            }
            return true;
        }
        // Other conversation types return false and leave the tap to RongIM.
        return false;
    }

    /**
     * The remaining callbacks all return false without acting, so long taps and message clicks
     * keep RongIM's default handling.
     */
    @Override
    public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType, UserInfo userInfo, String s) {
        return false;
    }

    @Override
    public boolean onMessageClick(Context context, View view, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLinkClick(Context context, String s, Message message) {
        return false;
    }

    @Override
    public boolean onMessageLongClick(Context context, View view, Message message) {
        return false;
    }

}
