/*
 * Pauses or resumes the wrapped player when a PLAY_ALL event arrives on the event bus, and
 * remembers whether that pause came from an event. The observer is tied to the activity's
 * lifecycle through setLifecycle. Recorded playback is paused and resumed, while live play is
 * stopped and started again. onResume restarts play only after an event-driven pause. The static
 * stopAllPlay and startAllPlay post the PLAY_ALL event that these observers handle.
 */
package com.raltedex.module_live.business;

import android.app.Activity;

import com.raltedex.live.event.EPlayLiveEvent;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.tencent.player.SwitchablePlayer;
import com.raltedex.module_live.activity.LiveActivity;
import com.raltedex.module_live.common.LiveInfo;
import com.sd.lib.eventbus.FEventBus;
import com.sd.lib.eventbus.FEventObserver;

public class RoomLivePlayBusiness
{
    private SwitchablePlayer mPlaySDK;
    private Activity mActivity;

    private boolean mIsEventPausePlay;

    public RoomLivePlayBusiness(Activity activity, SwitchablePlayer playSDK)
    {
        mPlaySDK = playSDK;
        mActivity = activity;

        new FEventObserver<EPlayLiveEvent>()
        {
            @Override
            public void onEvent(EPlayLiveEvent event)
            {
                // Events with any other model are ignored, and any state other than Paused leads
                // to a resume.
                if (event.model == EPlayLiveEvent.Model.PLAY_ALL)
                {
                    if (event.state == IPlaySDK.PlayState.Paused)
                    {
                        pause();
                        // The flag is set after pausing so that a later onResume knows play was
                        // stopped by an event and restarts it.
                        mIsEventPausePlay = true;
                        // Only a LiveActivity host hides its float window; other activities just
                        // pause.
                        if (mActivity instanceof LiveActivity)
                        {
                            ((LiveActivity) mActivity).hideFloatWindow();
                        }
                    } else
                    {
                        resume();
                        mIsEventPausePlay = false;
                    }
                }
            }
        }.setLifecycle(activity);
    }

    private void resume()
    {
        if (mPlaySDK == null)
            return;

        // Playback content is resumed from where pause left it, while live content is started
        // again because pause stopped it.
        if (LiveInfo.get().isPlayback())
        {
            mPlaySDK.resume();
        } else
        {
            mPlaySDK.start();
        }
    }

    private void pause()
    {
        if (mPlaySDK == null)
            return;

        // The same playback test as in resume picks the matching operation, so each pause is
        // undone by the call resume makes.
        if (LiveInfo.get().isPlayback())
        {
            mPlaySDK.pause();
        } else
        {
            mPlaySDK.stop();
        }
    }

    public void onResume()
    {
        // Play restarts only if an event paused it; clearing the flag makes a second onResume do
        // nothing.
        if (isIsEventPausePlay())
        {
            resume();
            mIsEventPausePlay = false;
        }
    }

    public boolean isIsEventPausePlay()
    {
        return mIsEventPausePlay;
    }

    /**
     * 停止所有的播放
     */
    public static void stopAllPlay()
    {
        EPlayLiveEvent event = new EPlayLiveEvent();
        // Only the model is set, so the state stays at the event's default value.
        event.model = EPlayLiveEvent.Model.PLAY_ALL;
        FEventBus.getDefault().post(event);
    }

    /**
     * 开始所有的播放
     */
    public static void startAllPlay()
    {
        EPlayLiveEvent event = new EPlayLiveEvent();
        event.state = IPlaySDK.PlayState.Playing;
        event.model = EPlayLiveEvent.Model.PLAY_ALL;
        FEventBus.getDefault().post(event);
    }
}
