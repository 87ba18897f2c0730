/*
 * Customizes each private conversation row. After the parent binds, the block icon is reset, and
 * on the owner client a subtitle is taken from the peer's contact record. The blacklist status is
 * then queried asynchronously; if the peer is blacklisted, the icon is swapped and shown.
 */
package com.lorvelia.im.custom;

import android.text.TextUtils;
import android.view.View;

import com.lorvelia.contact.common.TConstact;
import com.lorvelia.contact.repository.TContactHelper;
import com.lorvelia.contact.repository.table.TContact;
import com.lorvelia.im.R;
import com.lorvelia.im.utils.TGroupHelper;
import com.lorvelia.supreme.sdk.utils.DimenUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imlib.RongIMClient;

@ConversationProviderTag(conversationType = "private")
public class MyPrivateConversationProvider extends PrivateConversationProvider {

    @Override
    public void bindView(View v, int position, UIConversation data) {
        super.bindView(v, position, data);
        PrivateConversationProvider.ViewHolder holder = (PrivateConversationProvider.ViewHolder) v.getTag();
        // Reset on every bind because recycled rows may still carry the blacklist image from an
        // earlier conversation.
        holder.notificationBlockImage.setImageResource(R.drawable.rc_ic_message_block);
        if (TGroupHelper.isOwnerClient()) {

            // The lookup is keyed on the conversation target id, so the subtitle shows the peer.
            TContact cnt = TContactHelper.getRepository()
                    .getContactByAccount(data.getConversationTargetId());
            if (null != cnt) {
                // Subtitle priority: an OA account gets the fixed label, otherwise the company
                // short name, otherwise the full company name. With none of these, the subtitle is
                // left as the parent set it.
                if (TConstact.TAppInfo.OA.accountType().equals(cnt.getAccountType())) {
                    holder.subTitle.setText("土巴兔");
                    holder.subTitle.setVisibility(View.VISIBLE);
                    holder.subTitle.setMaxWidth(DimenUtils.dp2px(150));
                } else if (!TextUtils.isEmpty(cnt.getCompanyShortName())) {

                    holder.subTitle.setText(cnt.getCompanyShortName());
                    holder.subTitle.setVisibility(View.VISIBLE);
                    holder.subTitle.setMaxWidth(DimenUtils.dp2px(150));
                } else if (!TextUtils.isEmpty(cnt.getCompanyName())) {
                    holder.subTitle.setText(cnt.getCompanyName());
                    holder.subTitle.setVisibility(View.VISIBLE);
                    holder.subTitle.setMaxWidth(DimenUtils.dp2px(150));
                }
            }
        }
        //校验对方是否在黑名单中
        final String targetId = data.getConversationTargetId();
        // The target id is stored on the icon so the asynchronous callback can tell whether the
        // row still shows this conversation.
        holder.notificationBlockImage.setTag(targetId);
        RongIM.getInstance().getBlacklistStatus(targetId, new RongIMClient.ResultCallback<RongIMClient.BlacklistStatus>() {
            @Override
            public void onSuccess(RongIMClient.BlacklistStatus blacklistStatus) {

                if (blacklistStatus == RongIMClient.BlacklistStatus.IN_BLACK_LIST
                        && TextUtils.equals(targetId, (CharSequence) holder.notificationBlockImage.getTag())) {

                    holder.notificationBlockImage.setImageResource(R.drawable.rc_ic_message_black);
                    holder.notificationBlockImage.setVisibility(View.VISIBLE);
                }

            }

            // On error the icon keeps the default image set above.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }
        });
    }

}
