/*
 * List item for voice messages, using the chat_item_private_chat_voice_right layout. It supplies
 * the right-side animated and static play icons to VoiceItemBase and widens both overrides to
 * public.
 */
package com.raltedex.live.module.chat.voice;

import android.view.View;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.adapter.base.ChatMsgHolder;

@com.sd.lib.adapter.annotation.ASuperViewHolder(layoutName = "chat_item_private_chat_voice_right")
public class PrivateChatVoiceRight extends VoiceItemBase<PrivateChatVoiceRight.RightHolder>
{
    public PrivateChatVoiceRight(View itemView)
    {
        super(itemView);
    }

    @Override
    public int getPlayingGifRes()
    {
        return R.drawable.chat_ic_voice_play_right_gif;
    }

    @Override
    public int getPlayingIconRes()
    {
        return R.drawable.chat_ic_voice_play_right;
    }

    /**
     * Empty model type used only as the holder's type parameter.
     */
    public static class RightHolder extends ChatMsgHolder.MsgItem
    {
    }
}
