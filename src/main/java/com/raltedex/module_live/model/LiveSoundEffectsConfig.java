/*
 * Holds the music and microphone volumes, loaded from FCache's disk object cache. get() returns
 * the cached copy, or a new one at the defaults when nothing is cached. Setters change only the
 * object in memory, so a change lasts only after save() is called.
 */
package com.raltedex.module_live.model;

import com.sd.lib.cache.FCache;

public class LiveSoundEffectsConfig
{
    private int musicVolume; // 伴音
    private int micVolume; // 麦克风音量

    /**
     * Private, so callers obtain instances through get(), and a fresh instance starts at the
     * reset() defaults.
     */
    private LiveSoundEffectsConfig()
    {
        reset();
    }

    public static LiveSoundEffectsConfig get()
    {
        final LiveSoundEffectsConfig config = FCache.disk().cacheObject().a(LiveSoundEffectsConfig.class);
        if (config == null)
        {
            return new LiveSoundEffectsConfig();
        }
        return config;
    }

    public void reset()
    {
        // Both volumes default to 100.
        musicVolume = 100;
        micVolume = 100;
    }

    public void save()
    {
        FCache.disk().cacheObject().a(this);
    }

    public void setMusicVolume(int volume)
    {
        this.musicVolume = volume;
    }

    public void setMicVolume(int volume)
    {
        this.micVolume = volume;
    }

    public int getMusicVolume()
    {
        return musicVolume;
    }

    public int getMicVolume()
    {
        return micVolume;
    }
}
