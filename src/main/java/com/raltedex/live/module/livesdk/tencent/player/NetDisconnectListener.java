package com.raltedex.live.module.livesdk.tencent.player;

/**
 * Stream of a video-on-demand player (by its tag): the network connection of the play is lost.
 */
public interface NetDisconnectListener extends com.sd.lib.stream.FStream
{
    void onNetDisconnect();
}
