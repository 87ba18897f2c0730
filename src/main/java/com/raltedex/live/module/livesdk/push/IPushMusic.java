/*
 * Background music for a push session, with its own play state enum separate from the player's.
 */
package com.raltedex.live.module.livesdk.push;

import com.sd.lib.stream.FStream;

public interface IPushMusic
{
    enum PlayState
    {
        Idle,
        Playing,
        Paused,
    }

    void setUrl(String url);

    void start();

    void stop();

    void pause();

    void resume();

    /**
     * Takes an int position, while getPosition and getDuration return long.
     */
    void seekTo(int position);

    void release();

    PlayState getPlayState();

    long getPosition();

    long getDuration();

    public interface MusicPlayStateListener extends FStream
    {
        void onPlayStateChanged(PlayState state);
    }

    /**
     * One listener covers both preparation and completion, so implementers must provide both
     * methods.
     */
    public interface MusicEventListener extends FStream
    {
        void onPrepared();

        void onCompletion();
    }
}
