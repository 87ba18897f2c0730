/*
 * Renders the system conversation row under a fixed notification title with no icon URL. Its
 * preview text is replaced with a summary built from the last TSystemMessage.
 */
package com.lorvelia.im.custom;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lorvelia.im.custom.message.TSystemMessage;
import com.lorvelia.supreme.sdk.utils.StringUtils;

import io.rong.imkit.model.ConversationProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.PrivateConversationProvider;
import io.rong.imkit.widget.provider.SystemConversationProvider;
import io.rong.imlib.model.MessageContent;

/**
 * 用户自定义系统会话显示提供者
 */
@ConversationProviderTag(conversationType = "system")
public class MySystemConversationProvider extends SystemConversationProvider {

    @Override
    public void bindView(View v, int position, UIConversation data) {

        PrivateConversationProvider.ViewHolder holder = (PrivateConversationProvider.ViewHolder) v.getTag();
        // Set before super.bindView so the parent renders with these values.
        data.setIconUrl(null);
        data.setConversationGatherState(true);
        data.setUIConversationTitle("通知消息");

        super.bindView(v, position, data);
         MessageContent content = data.getMessageContent();
         //获取最后一条消息的内容，强转为TSystemMessage
        if(content instanceof TSystemMessage) {
           TSystemMessage.MessageContent contentData = ((TSystemMessage) content).getMessageContent();
         //解析得到系统消息的内容详情，如果消息正常这里不会为空
            String summary = "";
            // Summary rules: subject A and description B give [A]B; only B gives B; only A gives
            // A. Neither, or missing content data, gives an empty string.
            if(contentData!=null) {
                 String des = contentData.getDes();
                 String subject = contentData.getSubject();
                  if(!TextUtils.isEmpty(des)) {
                     if(!TextUtils.isEmpty(subject)) {
                          summary=summary+"["+subject+"]";
                         }    
                    summary = summary+des;    
                }else {
                    if(!TextUtils.isEmpty(subject))
                        summary = subject;
                }

            }
            // Copied into an effectively final local because the lambda cannot capture summary,
            // which is reassigned.
            String finalSummary = summary;
            // Posted to the view's queue, so the text is set after the current bind has returned
            // and after anything it queued earlier.
            holder.content.post(() -> {
                 holder.content.clearComposingText();
                 holder.content.setText(StringUtils.nullToEmpty(finalSummary), TextView.BufferType.NORMAL);
            });
        }
    }

}
