/*
 * Declares editor background-music settings: source path, volume, looping, clip range and
 * placement against video time.
 */
package com.raltedex.live.module.smv.record.sdk;

public interface BgmController
{
    void setBgmPath(String path);

    void setBgmVolume(int volume);

    int getBgmVolume();

    void setBgmLoop(boolean loop);

    void setBgmTime(long startTimeMS, long endTimeMS);

    void setBgmAtVideoTime(long videoTimeMS);
}
