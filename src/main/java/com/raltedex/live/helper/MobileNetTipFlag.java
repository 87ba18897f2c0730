/*
 * Holds an on/off flag, true by default, kept in the object cache. getInstance returns the cached
 * object or, if there is none, creates one and registers it. setEnabled changes only the field and
 * does not call register itself.
 */
package com.raltedex.live.helper;

import com.sd.lib.cache.CacheManager;

/**
 * 缓存的开关标记
 */
public class MobileNetTipFlag
{
    private MobileNetTipFlag()
    {
    }

    private boolean enabled = true;

    public static MobileNetTipFlag getInstance()
    {
        MobileNetTipFlag model = CacheManager.getInstance().objectCache().get(MobileNetTipFlag.class);
        if (model == null)
        {
            model = new MobileNetTipFlag();
            model.register();
        }
        return model;
    }

    public void register()
    {
        CacheManager.getInstance().objectCache().put(this);
    }

    /**
     * 是否启用
     */
    public boolean isEnabled()
    {
        return enabled;
    }

    /**
     * 设置启用
     */
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
