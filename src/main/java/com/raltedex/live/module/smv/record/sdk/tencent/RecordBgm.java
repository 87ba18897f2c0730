/*
 * Wraps the background-music calls of a TXUGCRecord and tracks whether music has started and
 * whether it is paused. Repeated play, pause, resume and stop calls therefore reach the recorder
 * only when they change that state. setBgm and setBgmRange only store values, and playBgm hands
 * both to the recorder in one step. pauseBgm, resumeBgm and stopBgm do nothing until playBgm has
 * started playback.
 */
package com.raltedex.live.module.smv.record.sdk.tencent;

import android.text.TextUtils;

import com.raltedex.live.module.log.RecordSDKLogger;
import com.raltedex.live.module.smv.record.sdk.RecordControl;
import com.tencent.ugc.TXUGCRecord;

class RecordBgm implements RecordControl
{
    /**
     * The recorder that receives every music call. The constructor rejects null, so the methods
     * below never check it.
     */
    private final TXUGCRecord record;

    private String bgmPath; // bgm地址
    private long bgmStartTime; // bgm开始
    private long bgmEndTime; // bgm结束
    private boolean bgmStarted; // 是否开始播放
    private boolean bgmPaused; // 是否暂停

    public RecordBgm(TXUGCRecord record)
    {
        if (record == null)
        {
            throw new IllegalArgumentException("record is null");
        }
        this.record = record;
    }

    @Override
    public void setBgm(String path)
    {
        com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("setBGMPath:" + path + " started:" + bgmStarted);
        // Only stores the path, which is used by the next playBgm(). playBgm() does nothing while
        // bgmStarted is true, so a new path needs stopBgm() then playBgm().
        this.bgmPath = path;
    }

    /**
     * 设置bgm音量
     *
     * @param volume 0-100
     */
    @Override
    public void setBgmVolume(int volume)
    {
        if (volume < 0)
        {
            volume = 0;
        }

        com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("setBGMVolume:" + volume);

        // Maps the 0-100 scale to a float fraction. For example, 50 becomes 0.5f. Only negative
        // input is raised to 0 above.
        float faceVolume = (float) volume / 100;

        record.setBGMVolume(faceVolume);
    }

    /**
     * 设置bgm播放起始点和终点
     */
    @Override
    public void setBgmRange(long start, long end)
    {
        // Each bound is raised to 0 on its own, and end is not compared with start.
        if (start < 0)
        {
            start = 0;
        }
        if (end < 0)
        {
            end = 0;
        }

        com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("setBGMTime start:" + start + " end:" + end);

        // Stored until the next playBgm(), where both are cast to int.
        bgmStartTime = start;
        bgmEndTime = end;
    }

    @Override
    public boolean isBgmPlaying()
    {
        // False before the first playBgm() and again after stopBgm(), even if music was paused.
        return bgmStarted && !bgmPaused;
    }

    @Override
    public void playBgm()
    {
        // A null or empty path makes the call return without touching the recorder.
        final String path = bgmPath;
        if (TextUtils.isEmpty(path))
        {
            return;
        }

        // A second call while started is ignored, even when paused. resumeBgm() is the way to
        // continue paused music.
        if (bgmStarted)
        {
            return;
        }

        record.setBGM(path);
        // Applies the range from setBgmRange() only after setBGM() has selected the file.
        record.playBGMFromTime((int) bgmStartTime, (int) bgmEndTime);

        bgmStarted = true;

        com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("startBGM");
    }

    @Override
    public void pauseBgm()
    {
        if (!bgmStarted)
        {
            return;
        }

        // An already paused track is not paused again, so the recorder sees one pause per
        // pause/resume cycle.
        if (!bgmPaused)
        {
            record.pauseBGM();
            bgmPaused = true;

            com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("pauseBGM");
        }
    }

    @Override
    public void resumeBgm()
    {
        if (!bgmStarted)
        {
            return;
        }

        // Resumes only music that pauseBgm() paused. Playing music is left alone.
        if (bgmPaused)
        {
            record.resumeBGM();
            bgmPaused = false;

            com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("resumeBGM");
        }
    }

    @Override
    public void stopBgm()
    {
        if (!bgmStarted)
        {
            return;
        }

        record.stopBGM();

        // Clearing both flags lets a later playBgm() play again from bgmStartTime.
        bgmStarted = false;
        bgmPaused = false;

        com.sd.lib.log.FLogger.get(RecordSDKLogger.class).info("stopBGM");
    }
}
