package com.raltedex.live.module.livesdk.tencent.player;

/**
 * Stream of a video-on-demand player (by its tag): the first video frame has arrived.
 */
public interface FirstFrameListener extends com.sd.lib.stream.FStream
{
    void onFirstFrame();
}
