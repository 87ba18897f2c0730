/*
 * Extends private-chat rows in the conversation list after the SDK's own binding. When
 * isCurrentTo8to is true, it looks up the contact for the target and fills the subtitle and avatar
 * from it. Every row then asks RongIM for the blacklist status and swaps in the blacklist icon
 * when that answer arrives.
 */
package com.lorvelia.im.custom;

import android.text.TextUtils;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

import com.lorvelia.contact.common.TConstact;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.im.R;
import com.lorvelia.im.utils.GroupRoleConfig;
import com.lorvelia.supreme.sdk.utils.DimenUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imlib.RongIMClient;

/**
 * 【私聊】列表项
 */
@ConversationProviderTag(conversationType = "private")
public class PrivateConversationItemProvider extends PrivateConversationProvider {

    /**
     * Maps each ViewHolder to the target it was last bound to, and weak keys let holders the list
     * has dropped leave the map. The async blacklist callback uses it to detect recycled views.
     */
    private final Map<Object, String> boundTargets = new WeakHashMap<>();

    @Override
    public void bindView(View v, int position, UIConversation data) {
        super.bindView(v, position, data);
        final PrivateConversationProvider.ViewHolder holder = (PrivateConversationProvider.ViewHolder) v.getTag();
        final String targetId = data.getConversationTargetId();
        boundTargets.put(holder, targetId);
        // Reset to the normal block icon on every bind, so a recycled row does not keep the
        // blacklist icon from its previous conversation.
        holder.notificationBlockImage.setImageResource(R.drawable.rc_ic_message_block);
        //头像、商家认证名称
        String url = null;
        // url stays null outside the expert app, so there the avatar bound by the SDK is kept.
        if (GroupRoleConfig.isCurrentTo8to()) { //在专家端
            TContact senUser = TContactHelper.getRepository().getContactByAccount(data.getConversationTargetId());
            if (senUser != null) {
                // Subtitle priority: an OA account gets a fixed text, then the company short name,
                // then the full company name. With none of these, the subtitle is left as the SDK
                // set it.
                if (TConstact.TAppInfo.OA.accountType().equals(senUser.getAccountType())) {
                    holder.subTitle.setText("示例平台");
                    holder.subTitle.setVisibility(View.VISIBLE);
                    holder.subTitle.setMaxWidth(DimenUtils.dp2px(150));
                } else if (!TextUtils.isEmpty(senUser.getCompanyShortName())) {
                    holder.subTitle.setText(senUser.getCompanyShortName());
                    holder.subTitle.setVisibility(View.VISIBLE);
                    holder.subTitle.setMaxWidth(DimenUtils.dp2px(150));
                } else if (!TextUtils.isEmpty(senUser.getCompanyName())) {
                    holder.subTitle.setText(senUser.getCompanyName());
                    holder.subTitle.setVisibility(View.VISIBLE);
                    holder.subTitle.setMaxWidth(DimenUtils.dp2px(150));
                }
                url = senUser.getIdentificationPic();
            }
        }
        // A null identification picture also keeps the SDK avatar.
        if (holder.iconImage != null && url != null) {
            holder.iconImage.setAvatar(url, 0);
        }
        RongIM.getInstance().getBlacklistStatus(data.getConversationTargetId(), new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                // Drops stale answers. If the holder was rebound, for example from target A to B
                // before A's answer came back, the map now holds B and A's result is ignored.
                if (!TextUtils.equals(targetId, boundTargets.get(holder))) {
                    return;
                }
                RongIMClient.BlacklistStatus status = (RongIMClient.BlacklistStatus) o;
                if (status == RongIMClient.BlacklistStatus.IN_BLACK_LIST) {
                    holder.notificationBlockImage.setImageResource(R.drawable.rc_ic_message_black);
                    holder.notificationBlockImage.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {

            }
        });

    }
}
