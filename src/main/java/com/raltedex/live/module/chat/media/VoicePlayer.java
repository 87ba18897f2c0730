/*
 * Plays private-chat voice messages through the static player held by PrivateChatView. When a
 * message's local audio is not ready, it fetches the audio first. currentVoice records which voice
 * is waiting on a fetch, and a fetch's success callback plays only if that voice is still current,
 * so a newer play request wins. A message with no fill task, or whose state is Success, plays at
 * once and clears currentVoice.
 */
package com.raltedex.live.module.chat.media;

import com.raltedex.live.module.chat.appview.PrivateChatView;
import com.raltedex.live.module.chat.msg.CustomMsgPrivateVoice;
import com.raltedex.live.module.log.IMChatLogger;
import com.sd.lib.log.FLogger;
import com.sd.lib.im.msg.FIMMsgData;
import com.sd.lib.player.FMediaPlayer;

import java.util.UUID;

public class VoicePlayer
{
    /**
     * Created lazily inside the synchronized getInstance, so concurrent first calls yield one
     * object.
     */
    private static VoicePlayer instance;

    /**
     * Voice whose fetch is pending; null after any direct playback.
     */
    private CustomMsgPrivateVoice currentVoice;

    private VoicePlayer()
    {
    }

    public static synchronized VoicePlayer getInstance()
    {
        if (instance == null)
        {
            instance = new VoicePlayer();
        }
        return instance;
    }

    private void setCurrentVoice(CustomMsgPrivateVoice voice)
    {
        // Passing the voice that is already current changes nothing, so repeated taps on a pending
        // voice keep the same state.
        if (currentVoice == voice)
        {
            return;
        }

        currentVoice = voice;
        if (currentVoice == null)
        {
            synchronized (VoicePlayer.class)
            {
                instance = null;
            }
        }
    }

    public void playVoice(final CustomMsgPrivateVoice voice)
    {
        final FIMMsgData.b fillDataTask = voice.getFillDataTask();
        if (fillDataTask == null)
        {
            FLogger.get(IMChatLogger.class).info("playVoice:" + voice);

            setCurrentVoice(null);
            playInternal(voice);
        } else
        {
            final FIMMsgData.FillDataState state = fillDataTask.a();
            // Random id that ties this request's log line to its later success or error log line.
            final String taskId = UUID.randomUUID().toString();
            FLogger.get(IMChatLogger.class).info("playVoice:" + voice + " state:" + state + " " + taskId);

            // Only None and Error start a fetch. Any other state that is not Success neither
            // fetches nor plays.
            if (state == FIMMsgData.FillDataState.None || state == FIMMsgData.FillDataState.Error)
            {
                setCurrentVoice(voice);

                // 如果语音本地数据不存在才尝试去拉取数据
                fillDataTask.a(new FIMMsgData.a()
                {
                    @Override
                    public void a()
                    {
                        FLogger.get(IMChatLogger.class).info("playVoice onSuccess:" + voice + " " + taskId);
                        // Reference check: if another voice was requested meanwhile, or one was
                        // played directly (which sets currentVoice to null), this result is
                        // dropped.
                        if (currentVoice == voice)
                        {
                            playInternal(voice);
                        }
                    }

                    @Override
                    public void a(int code, String msg)
                    {
                        // Failures are only logged and nothing is played; currentVoice stays set
                        // until a later play call replaces it.
                        FLogger.get(IMChatLogger.class).severe("playVoice onError:" + voice + " code:" + code + " desc:" + msg + " " + taskId);
                    }
                });
            } else if (state == FIMMsgData.FillDataState.Success)
            {
                setCurrentVoice(null);
                playInternal(voice);
            }
        }
    }

    private void playInternal(CustomMsgPrivateVoice voice)
    {
        FLogger.get(IMChatLogger.class).info("playVoiceInternal:" + voice);
        // A single static player shared with PrivateChatView, so every voice goes through the same
        // player instance.
        final FMediaPlayer player = PrivateChatView.VOICE_PLAYER;
        player.a(voice.getPath());
        player.n();
    }
}
