/*
 * Replaces the conversation-list preview with text built from the notice when a system
 * conversation's latest content is a TSystemMsg. This runs after the SDK's own binding, and other
 * content keeps the SDK text.
 */
package com.lorvelia.im.custom;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorvelia.im.custom.message.TSystemMsg;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imkit.widget.provider.SystemConversationProvider;
import io.rong.imlib.model.MessageContent;

@ConversationProviderTag(conversationType = "system")
public class SystemConversationItemProvider extends SystemConversationProvider {

    @Override
    public void bindView(View v, int position, final UIConversation data) {
        final PrivateConversationProvider.ViewHolder holder = (PrivateConversationProvider.ViewHolder) v.getTag();
        super.bindView(v, position, data);
        final MessageContent content = data.getMessageContent();
        if (content instanceof TSystemMsg) {
            TSystemMsg tSystemMsg = (TSystemMsg) content;

            final TSystemMsg.NoticeContent notice = tSystemMsg.getMessageContent();
            final StringBuilder builder = new StringBuilder();
            // A detail with an image url gives "[url]detail", so url a.png and detail Hi give
            // "[a.png]Hi". An image url alone gives just the url. Neither, or a null notice,
            // leaves the builder empty.
            if (notice != null) {
                if (!TextUtils.isEmpty(notice.getDetail())) {//消息正文
                    if (!TextUtils.isEmpty(notice.getImageUrl())) {
                        builder.append("[");
                        builder.append(notice.getImageUrl());
                        builder.append("]");
                    }
                    builder.append(notice.getDetail());
                } else if (!TextUtils.isEmpty(notice.getImageUrl())) {//如果没有正文，则直接展示地址
                    builder.append(notice.getImageUrl());
                }
            }
            final TextView contentView = holder.content;
            // Posted to the view's message queue, so the text is set after this bindView returns
            // and overwrites what super.bindView set.
            contentView.post(() -> SystemConversationItemProvider.applyContent(builder, holder));
        }
    }

    private static void applyContent(final StringBuilder builder, PrivateConversationProvider.ViewHolder holder) {
        // An empty builder changes nothing and keeps the SDK preview.
        if (builder.length() > 0) {
            holder.content.clearComposingText();
            holder.content.setText(builder.toString(), TextView.BufferType.NORMAL);
        }
    }
}
