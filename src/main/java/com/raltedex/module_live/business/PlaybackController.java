/*
 * Pauses and resumes one SwitchablePlayer when PLAY_ALL events arrive on the event bus, and
 * records whether it is paused. A Paused state pauses the player; any other state, including none,
 * resumes it. Playback content uses pause and resume, while live content uses stop and start. The
 * static request methods post these events, and resumeIfPaused lets the owner undo a pause
 * directly.
 */
package com.raltedex.module_live.business;

import android.app.Activity;

import com.raltedex.live.event.EPlayLiveEvent;
import com.raltedex.live.module.livesdk.play.IPlaySDK;
import com.raltedex.live.module.livesdk.tencent.player.SwitchablePlayer;
import com.raltedex.module_live.activity.LiveActivity;
import com.raltedex.module_live.api.CurrentUserManager;

/**
 * 播放恢复和暂停的控制
 */
public class PlaybackController {
    private SwitchablePlayer player;
    private Activity activity;
    private boolean paused;

    public PlaybackController(Activity activity, SwitchablePlayer player) {
        this.player = player;
        this.activity = activity;

        // The observer is tied to the activity through register, so no reference is kept for
        // unregistering; events with any other model are ignored.
        new com.sd.lib.eventbus.FEventObserver<EPlayLiveEvent>() {
            @Override
            public void onEvent(EPlayLiveEvent event) {

                if (event.model == EPlayLiveEvent.Model.PLAY_ALL) {
                    if (event.playState == IPlaySDK.PlayState.Paused) {
                        pausePlayer();
                        paused = true;
                        // A LiveActivity also hides its floating window when paused.
                        if (PlaybackController.this.activity instanceof LiveActivity) {
                            ((LiveActivity) PlaybackController.this.activity).hideFloatWindow();
                        }
                    } else {
                        resumePlayer();
                        paused = false;
                    }

                }

            }
        }.register(activity);
    }

    /**
     * isPlayback is read on every call, so the choice between resume and start follows the current
     * mode. A null player makes both helpers do nothing.
     */
    private void resumePlayer() {
        if (player == null) {
            return;
        }
        if (CurrentUserManager.getInstance().isPlayback()) {
            player.resume();
        } else {
            player.start();
        }
    }

    private void pausePlayer() {
        if (player == null) {
            return;
        }
        if (CurrentUserManager.getInstance().isPlayback()) {
            player.pause();
        } else {
            player.stop();
        }
    }

    /**
     * 如果处于暂停状态则恢复播放
     */
    public void resumeIfPaused() {
        // Does nothing unless a pause from a PLAY_ALL event was recorded and has not yet been
        // undone.
        if (isPaused()) {
            resumePlayer();
            paused = false;
        }
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * 发送全部播放事件，不带播放状态，监听方会恢复播放
     */
    public static void requestPlayAll() {
        EPlayLiveEvent event = new EPlayLiveEvent();
        event.model = EPlayLiveEvent.Model.PLAY_ALL;
        com.sd.lib.eventbus.FEventBus.getDefault().post(event);
    }

    /**
     * 发送全部播放事件，播放状态为播放中
     */
    public static void requestPlaying() {
        EPlayLiveEvent event = new EPlayLiveEvent();
        event.playState = IPlaySDK.PlayState.Playing;
        event.model = EPlayLiveEvent.Model.PLAY_ALL;
        com.sd.lib.eventbus.FEventBus.getDefault().post(event);
    }
}
