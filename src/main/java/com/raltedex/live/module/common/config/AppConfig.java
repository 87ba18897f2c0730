/*
 * Persisted app settings for auto-play and agreement acceptance, stored as a single object in
 * FCache's disk cache with memory support. The setters only change this object and return it for
 * chaining, so callers must call save to keep changes.
 */
package com.raltedex.live.module.common.config;

import com.sd.lib.cache.FCache;

/**
 * 应用配置
 */
public class AppConfig
{
    private boolean isAutoPlay;
    private boolean isCheckedAgreement;

    public static AppConfig get()
    {
        AppConfig config = FCache.disk().setMemorySupport(true).cacheObject().get(AppConfig.class);
        // When nothing is cached yet, a new instance with both flags false is saved at once, so
        // later reads find it.
        if (config == null)
        {
            config = new AppConfig();
            config.save();
        }
        return config;
    }

    public void save()
    {
        FCache.disk().setMemorySupport(true).cacheObject().put(this);
    }

    public boolean isAutoPlay()
    {
        return isAutoPlay;
    }

    public AppConfig setAutoPlay(boolean autoPlay)
    {
        isAutoPlay = autoPlay;
        return this;
    }

    public boolean isCheckedAgreement()
    {
        return isCheckedAgreement;
    }

    public AppConfig setCheckedAgreement(boolean checkedAgreement)
    {
        isCheckedAgreement = checkedAgreement;
        return this;
    }
}
