package com.raltedex.live.module.livesdk.tencent.player;

/**
 * Stream of a video-on-demand player (by its tag): the player is loading.
 */
public interface LoadingListener extends com.sd.lib.stream.FStream
{
    void onLoading();
}
