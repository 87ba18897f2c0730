/*
 * Base list holder for voice bubbles. On each bind it shows an animated icon when the shared
 * player's state matches this message's path, and a static icon otherwise. It also sets the
 * duration text and bubble width from the message. A click hands the message to VoicePlayer.
 * Subclasses only choose the two icon resources.
 */
package com.raltedex.live.module.chat.voice;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raltedex.live.module.chat.R;
import com.raltedex.live.module.chat.adapter.base.ChatMsgHolder;
import com.raltedex.live.module.chat.appview.PrivateChatView;
import com.raltedex.live.module.chat.media.VoicePlayer;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateVoice;
import com.sd.lib.player.FMediaPlayer;
import com.sd.lib.utils.FViewUtil;

import pl.droidsonroids.gif.GifDrawable;

public abstract class VoiceItemBase<T extends ChatMsgHolder.MsgItem> extends ChatMsgHolder<T>
{
    private TextView durationView;
    private LinearLayout voiceLayout;
    private ImageView playIcon;

    public VoiceItemBase(View itemView)
    {
        super(itemView);
    }

    @Override
    public void onCreated()
    {
        super.onCreated();
        // Views are looked up once here; onBindItem depends on onCreated having run first.
        durationView = (TextView) findViewById(R.id.tv_duration);
        voiceLayout = (LinearLayout) findViewById(R.id.ll_voice);
        playIcon = (ImageView) findViewById(R.id.iv_play_voice);
    }

    protected abstract int getPlayingGifRes();

    protected abstract int getPlayingIconRes();

    /**
     * One animation per holder, reused across binds while its message keeps playing.
     */
    private GifDrawable gifDrawable;

    private GifDrawable createGifDrawable()
    {
        try
        {
            if (gifDrawable == null)
            {
                gifDrawable = new GifDrawable(com.sd.lib.context.FContext.get().getResources(), getPlayingGifRes());
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            // Leaves the field null, so the next bind tries again and the caller falls back to no
            // animation.
            return null;
        }
        return gifDrawable;
    }

    private void stopGifDrawable()
    {
        if (gifDrawable != null)
        {
            gifDrawable.stop();
            // Clearing the field after a.() means the next playing bind builds a new drawable.
            gifDrawable.a();
            gifDrawable = null;
        }
    }

    @Override
    public void onBindItem(int position, final T model)
    {
        super.onBindItem(position, model);

        // Assumes every item bound here holds a CustomMsgPrivateVoice; other data types fail the
        // cast.
        final CustomMsgPrivateVoice voice = (CustomMsgPrivateVoice) model.getMsg().getData();

        final String path = voice.getPath();

        FMediaPlayer player = PrivateChatView.VOICE_PLAYER;
        // Animates only when j() is true and the message has a non-empty path equal to h().
        // Holders are recycled, so every bind sets the icon one way or the other.
        if (player.j() && !TextUtils.isEmpty(path) && path.equals(player.h()))
        {
            // 当前这条语音播放中
            GifDrawable drawable = createGifDrawable();
            if (drawable != null)
            {
                playIcon.setImageDrawable(drawable);
                drawable.start();
            }
        } else
        {
            // 停止播放
            stopGifDrawable();
            playIcon.setImageResource(getPlayingIconRes());
        }

        // 设置语音时长
        durationView.setText(voice.getDurationFormat());
        // 更新语音条长度
        FViewUtil.setWidth(voiceLayout, voice.getViewWidth());
        voiceLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Playback goes through the VoicePlayer singleton; the icon state changes on a
                // later bind.
                VoicePlayer.getInstance().playVoice(voice);
            }
        });
    }
}
