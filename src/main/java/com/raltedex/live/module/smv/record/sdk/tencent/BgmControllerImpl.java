/*
 * Maps editor background-music settings onto a TXVideoEditer and logs each call. Setting a
 * non-empty path also places the music at the edit SDK's getEndTime value, so the IEditVideoSDK
 * passed in must answer that call at that moment. Volume is kept locally in caller units because
 * the editer receives a fraction instead.
 */
package com.raltedex.live.module.smv.record.sdk.tencent;

import android.text.TextUtils;

import com.raltedex.live.module.log.EditSDKLogger;
import com.raltedex.live.module.smv.record.sdk.BgmController;
import com.raltedex.live.module.smv.record.sdk.IEditVideoSDK;
import com.sd.lib.log.FLogger;
import com.tencent.ugc.TXVideoEditer;

public class BgmControllerImpl implements BgmController
{
    private final TXVideoEditer editer;
    private final IEditVideoSDK editSdk;
    /**
     * Last value given to setBgmVolume, in caller units. It is 0 until set, whatever level the
     * editer itself starts with.
     */
    private int volume;

    public BgmControllerImpl(TXVideoEditer editer, IEditVideoSDK editSdk)
    {
        this.editer = editer;
        this.editSdk = editSdk;
    }

    @Override
    public void setBgmPath(String path)
    {
        FLogger.get(EditSDKLogger.class).info("setBGMPath: " + path);
        editer.setBGM(path);
        // TextUtils.isEmpty treats null as empty, so null or empty paths skip the placement step.
        // The path still goes to setBGM either way.
        if (!TextUtils.isEmpty(path))
        {
            setBgmAtVideoTime(editSdk.getEndTime());
        }
    }

    @Override
    public void setBgmVolume(int volume)
    {
        FLogger.get(EditSDKLogger.class).info("setBGMVolume: " + volume);
        // Float division turns, for example, 80 into 0.8f. Integer division would give 80 / 100 =
        // 0.
        editer.setBGMVolume(volume / 100f);
        this.volume = volume;
    }

    @Override
    public void setBgmLoop(boolean loop)
    {
        FLogger.get(EditSDKLogger.class).info("setBGMLoop: " + loop);
        editer.setBGMLoop(loop);
    }

    @Override
    public void setBgmTime(long startTimeMS, long endTimeMS)
    {
        FLogger.get(EditSDKLogger.class).info("setBGMTime start:" + startTimeMS + " end:" + endTimeMS);
        // A zero or negative end is replaced by one hour, 1*60*60*1000 = 3,600,000 ms. For
        // example, setBgmTime(5000, 0) passes 5000 and 3600000 to the editer. The start time is
        // not checked.
        if (endTimeMS <= 0)
        {
            endTimeMS = 1 * 60 * 60 * 1000L;
        }
        editer.setBGMStartTime(startTimeMS, endTimeMS);
    }

    @Override
    public void setBgmAtVideoTime(long videoTimeMS)
    {
        FLogger.get(EditSDKLogger.class).info("setBGMAtVideoTime:" + videoTimeMS);
        editer.setBGMAtVideoTime(videoTimeMS);
    }

    @Override
    public int getBgmVolume()
    {
        return volume;
    }
}
