/*
 * Binds a custom link message with CustomMsgHolder's logic; its annotation ties it to the
 * chat_item_private_chat_custom_left layout.
 */
package com.raltedex.live.module.chat.adapter.custom;

import android.view.View;

import com.raltedex.live.module.chat.adapter.base.ChatMsgHolder;

@com.sd.lib.adapter.annotation.ASuperViewHolder(layoutName = "chat_item_private_chat_custom_left")
public class CustomLeftHolder extends CustomMsgHolder<CustomLeftHolder.CustomLeftItem>
{
    public static class CustomLeftItem extends ChatMsgHolder.MsgItem
    {
    }

    public CustomLeftHolder(View itemView)
    {
        super(itemView);
    }

}
