package com.raltedex.live.module.livesdk.tencent.player;

/**
 * Stream of a video-on-demand player (by its tag): the play has begun.
 */
public interface PlayBeginListener extends com.sd.lib.stream.FStream
{
    void onPlayBegin();
}
