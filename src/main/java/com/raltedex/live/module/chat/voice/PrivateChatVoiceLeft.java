/*
 * List item for voice messages, using the chat_item_private_chat_voice_left layout. It supplies
 * the left-side animated and static play icons to VoiceItemBase, which does all binding and
 * playback handling.
 */
package com.raltedex.live.module.chat.voice;

import android.view.View;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.adapter.base.ChatMsgHolder;

@com.sd.lib.adapter.annotation.ASuperViewHolder(layoutName = "chat_item_private_chat_voice_left")
public class PrivateChatVoiceLeft extends VoiceItemBase<PrivateChatVoiceLeft.LeftHolder>
{
    public PrivateChatVoiceLeft(View itemView)
    {
        super(itemView);
    }

    @Override
    protected int getPlayingGifRes()
    {
        return R.drawable.chat_ic_voice_play_left_gif;
    }

    @Override
    protected int getPlayingIconRes()
    {
        return R.drawable.chat_ic_voice_play_left;
    }

    /**
     * Empty model type used only as the holder's type parameter.
     */
    public static class LeftHolder extends ChatMsgHolder.MsgItem
    {
    }
}
