/*
 * Binds an image message with ImageMsgHolder's logic; its annotation ties it to the
 * chat_item_private_chat_image_left layout.
 */
package com.raltedex.live.module.chat.adapter.image;

import android.view.View;

import com.raltedex.live.module.chat.adapter.base.ChatMsgHolder;

@com.sd.lib.adapter.annotation.ASuperViewHolder(layoutName = "chat_item_private_chat_image_left")
public class ImageLeftHolder extends ImageMsgHolder<ImageLeftHolder.ImageLeftItem>
{
    public static class ImageLeftItem extends ChatMsgHolder.MsgItem
    {
    }

    public ImageLeftHolder(View itemView)
    {
        super(itemView);
    }
}
