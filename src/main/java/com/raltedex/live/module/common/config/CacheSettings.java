/*
 * Persisted settings holding two flags, stored as one whole object in the disk cache with memory
 * support on. getInstance returns the cached copy, or creates a default one (both flags false) and
 * saves it at once. Setters change only this object, so save() must be called to persist.
 */
package com.raltedex.live.module.common.config;

import com.sd.lib.cache.FCache;

public class CacheSettings
{
    public static CacheSettings getInstance()
    {
        CacheSettings settings = FCache.disk().setMemorySupport(true)
                .cacheObject()
                .a(CacheSettings.class);
        if (settings == null)
        {
            settings = new CacheSettings();
            settings.save();
        }
        return settings;
    }

    public void save()
    {
        FCache.disk().setMemorySupport(true)
                .cacheObject()
                .a(this);
    }

    private boolean enabled;
    private boolean hidden;

    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * Returns this so calls can chain, e.g. getInstance().setEnabled(true).save().
     */
    public CacheSettings setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        return this;
    }

    public boolean isHidden()
    {
        return hidden;
    }

    public CacheSettings setHidden(boolean hidden)
    {
        this.hidden = hidden;
        return this;
    }
}
