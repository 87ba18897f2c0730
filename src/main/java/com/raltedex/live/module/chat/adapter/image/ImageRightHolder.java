/*
 * Binds an image message with ImageMsgHolder's logic; its annotation ties it to the
 * chat_item_private_chat_image_right layout.
 */
package com.raltedex.live.module.chat.adapter.image;

import android.view.View;

import com.raltedex.live.module.chat.adapter.base.ChatMsgHolder;

@com.sd.lib.adapter.annotation.ASuperViewHolder(layoutName = "chat_item_private_chat_image_right")
public class ImageRightHolder extends ImageMsgHolder<ImageRightHolder.ImageRightItem>
{
    public static class ImageRightItem extends ChatMsgHolder.MsgItem
    {

    }

    public ImageRightHolder(View itemView)
    {
        super(itemView);
    }
}
