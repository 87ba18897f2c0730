/*
 * Binds a custom link message with CustomMsgHolder's logic; its annotation ties it to the
 * chat_item_private_chat_custom_right layout.
 */
package com.raltedex.live.module.chat.adapter.custom;

import android.view.View;

import com.raltedex.live.module.chat.adapter.base.ChatMsgHolder;

@com.sd.lib.adapter.annotation.ASuperViewHolder(layoutName = "chat_item_private_chat_custom_right")
public class CustomRightHolder extends CustomMsgHolder<CustomRightHolder.CustomRightItem>
{
    public static class CustomRightItem extends ChatMsgHolder.MsgItem
    {
    }

    public CustomRightHolder(View itemView)
    {
        super(itemView);
    }
}
