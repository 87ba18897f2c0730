/*
 * Declares background-music playback while recording: play, pause, resume, stop, volume, source
 * and time range.
 */
package com.raltedex.live.module.smv.record.sdk;

public interface RecordControl
{
    boolean isBgmPlaying();

    void playBgm();

    void pauseBgm();

    void resumeBgm();

    void stopBgm();

    void setBgmVolume(int volume);

    void setBgm(String path);

    void setBgmRange(long startTime, long endTime);
}
