/*
 * Binds a text message with TextMsgHolder's logic; its annotation ties it to the
 * chat_item_private_chat_text_right layout.
 */
package com.raltedex.live.module.chat.adapter.text;

import android.view.View;

import com.raltedex.live.module.chat.adapter.base.ChatMsgHolder;

@com.sd.lib.adapter.annotation.ASuperViewHolder(layoutName = "chat_item_private_chat_text_right")
public class TextRightHolder extends TextMsgHolder<TextRightHolder.TextRightItem>
{
    public static class TextRightItem extends ChatMsgHolder.MsgItem
    {
    }

    public TextRightHolder(View itemView)
    {
        super(itemView);
    }
}
