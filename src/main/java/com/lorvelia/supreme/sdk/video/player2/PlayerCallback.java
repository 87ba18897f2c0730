/*
 * Events a player view receives: prepared, size, progress, error, seek and pause must be handled,
 * while start, play, stop, release, completion and duration have empty defaults. The nested
 * CustomCallback carries start, volume, brightness, failure, stop and finish events to an outside
 * listener.
 */
package com.lorvelia.supreme.sdk.video.player2;

public interface PlayerCallback {

    void onPrepared();

    void onSizeChanged(int width, int height);

    void onProgress(long time);

    void onError(String reason, int errorCode);

    default void onCompletion() {

    }

    void onSeek(long position);

    void onPause();

    /**
     * The player's own events besides those above; a player view overrides the ones it shows.
     */
    default void onStarted() {
    }

    default void onPlay() {
    }

    default void onStop() {
    }

    default void onRelease() {
    }

    default void setDuration(long duration) {
    }


    CustomCallback getCustomCallback();

    void setOnCustomEventCallback(CustomCallback callback);


    interface CustomCallback {

        void onStart();

        void onVolumeChanged(int p);

        void onFailed(String reason);

        void onStop();

        void onBrightnessChanged(int p);

        void onFinish();

    }

}
