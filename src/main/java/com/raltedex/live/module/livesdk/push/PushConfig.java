/*
 * Mute, beauty and flash switches with getters, plus a write-only bitrate setter.
 */
package com.raltedex.live.module.livesdk.push;

public interface PushConfig
{
    void setMuted(boolean mute);

    boolean isMuted();

    void setBeautyEnabled(boolean enable);

    boolean isBeautyEnabled();

    void setFlashEnabled(boolean enable);

    boolean isFlashEnabled();

    void setBitrate(int bitrate);
}
