package com.raltedex.live.module.livesdk.tencent.player;

/**
 * Stream of a video-on-demand player (by its tag): the play has ended.
 */
public interface PlayEndListener extends com.sd.lib.stream.FStream
{
    void onPlayEnd();
}
