/*
 * Playback commands a player accepts: seek in milliseconds, start, pause, stop, reset and release.
 */
package com.lorvelia.supreme.sdk.video.player2;

public interface PlayerControls {
    void seekTo(int milliseconds);

    void pause();

    void start();

    void release();

    void stop();

    boolean isPlaying();

    void reset();
}
