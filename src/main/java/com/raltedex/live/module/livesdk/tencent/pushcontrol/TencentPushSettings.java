/*
 * Applies push settings to a TXLivePusher. Each flag is cached, and the pusher is called only when
 * a value changes. The beauty-enabled pair controls microphone mute, the muted pair controls the
 * flashlight and the flash pair controls mirroring; setBitrate sets the microphone volume.
 */
package com.raltedex.live.module.livesdk.tencent.pushcontrol;

import com.raltedex.live.module.livesdk.push.PushConfig;
import com.raltedex.live.module.log.PushSDKLogger;
import com.tencent.rtmp.TXLivePusher;

public class TencentPushSettings implements PushConfig
{

    private final TXLivePusher pusher;
    /**
     * These starting values are taken as the pusher's initial state, and no pusher call is made
     * for them.
     */
    private boolean micEnabled = true;
    private boolean flashEnabled = false;
    private boolean mirrorEnabled = false;

    public TencentPushSettings(TXLivePusher pusher)
    {
        if (pusher == null)
        {
            throw new IllegalArgumentException();
        }
        this.pusher = pusher;
    }

    @Override
    public boolean isBeautyEnabled()
    {
        return micEnabled;
    }

    @Override
    public void setBeautyEnabled(boolean enabled)
    {
        if (this.micEnabled != enabled)
        {
            // Enabled means unmuted, so passing false calls setMute(true).
            pusher.setMute(!enabled);
            this.micEnabled = enabled;
            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setMicEnable:" + enabled);
        }
    }

    @Override
    public void setBitrate(int progressValue)
    {
        // Example: 25 → 0.5, 50 → 1.0 and 100 → 2.0. This runs on every call, with no change
        // check.
        float volume = progressValue / 50f;
        pusher.setMicVolume(volume);
        com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setMicVolume:" + progressValue + "," + volume);
    }

    @Override
    public boolean isMuted()
    {
        return flashEnabled;
    }

    @Override
    public void setMuted(boolean mute)
    {
        if (this.flashEnabled != mute)
        {
            // Repeating the current value skips turnOnFlashLight entirely.
            pusher.turnOnFlashLight(mute);
            this.flashEnabled = mute;
            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setFlashEnable:" + mute);
        }
    }

    @Override
    public boolean isFlashEnabled()
    {
        return mirrorEnabled;
    }

    @Override
    public void setFlashEnabled(boolean enable)
    {
        if (mirrorEnabled != enable)
        {
            // TencentPushSDK overrides this setter to clear its pending mirror restore.
            this.pusher.setMirror(enable);
            mirrorEnabled = enable;
            com.sd.lib.log.FLogger.get(PushSDKLogger.class).info("setMirror:" + enable);
        }
    }
}
