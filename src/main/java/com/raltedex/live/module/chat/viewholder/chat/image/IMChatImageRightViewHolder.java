/*
 * Binds a private-chat image message using the right-side layout named in the annotation. All
 * binding comes from IMChatImageViewHolder, and this Model adds nothing to IMChatViewHolder.Model.
 */
package com.raltedex.live.module.chat.viewholder.chat.image;

import android.view.View;

import com.raltedex.live.module.chat.viewholder.chat.IMChatViewHolder;
import com.sd.lib.adapter.annotation.ASuperViewHolder;

@ASuperViewHolder(layoutName = "chat_item_private_chat_image_right")
public class IMChatImageRightViewHolder extends IMChatImageViewHolder<IMChatImageRightViewHolder.Model>
{
    public IMChatImageRightViewHolder(View itemView)
    {
        super(itemView);
    }

    public static class Model extends IMChatViewHolder.Model
    {
    }
}
