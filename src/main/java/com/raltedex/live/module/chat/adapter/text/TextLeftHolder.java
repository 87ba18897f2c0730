/*
 * Binds a text message with TextMsgHolder's logic; its annotation ties it to the
 * chat_item_private_chat_text_left layout.
 */
package com.raltedex.live.module.chat.adapter.text;

import android.view.View;

import com.raltedex.live.module.chat.adapter.base.ChatMsgHolder;

@com.sd.lib.adapter.annotation.ASuperViewHolder(layoutName = "chat_item_private_chat_text_left")
public class TextLeftHolder extends TextMsgHolder<TextLeftHolder.TextLeftItem>
{
    public static class TextLeftItem extends ChatMsgHolder.MsgItem
    {
    }

    public TextLeftHolder(View itemView)
    {
        super(itemView);
    }
}
