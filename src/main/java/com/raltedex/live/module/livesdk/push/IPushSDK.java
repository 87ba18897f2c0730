/*
 * Declares the push contract: preview on a view, choose a resolution and push URL, then start,
 * pause, resume and stop pushing. The camera, background music, config and quality monitor are
 * reached through accessors. State changes, start and errors are reported through FStream listener
 * interfaces.
 */
package com.raltedex.live.module.livesdk.push;

import android.view.View;

import com.raltedex.live.module.livesdk.common.VideoResolution;
import com.raltedex.live.module.livesdk.quality.PushQualityMonitor;
import com.sd.lib.stream.FStream;

public interface IPushSDK
{
    /**
     * Started and Pushing are separate states, so a session can be started before it is pushing.
     */
    enum PushState
    {
        Idle,
        Started,
        Pushing,
        Paused,
    }

    void setPreviewView(View view);

    void startPreview();

    void setVideoResolution(VideoResolution resolution);

    void stopPreview();

    void setPushUrl(String pushUrl);

    /**
     * Takes a plain Runnable rather than one of the listener interfaces below.
     */
    void setReadyCallback(Runnable callback);

    void start();

    void pause();

    void resume();

    void stop();

    void release();

    PushState getState();

    IPushCamera getCamera();

    IPushMusic getMusic();

    PushConfig getPushConfig();

    PushQualityMonitor getQualityMonitor();

    void destroy();

    public interface PushStateListener extends FStream
    {
        /**
         * Gets both old and new states, unlike the player's state listener.
         */
        void onPushStateChanged(PushState oldState, PushState newState);
    }

    public interface PushStartedListener extends FStream
    {
        void onStarted();
    }

    public interface PushErrorListener extends FStream
    {
        void onError(String error);
    }
}
