/*
 * Adds an auto-play switch and a buffering listener to the player contract.
 */
package com.raltedex.live.module.livesdk.play;

import com.sd.lib.stream.FStream;

public interface AutoPlaySDK extends IPlaySDK
{
    void setAutoPlay(boolean autoPlay);

    public interface BufferingListener extends FStream
    {
        void onBuffering();
    }
}
