/*
 * Holds the beauty filter list as a settings object kept through the FCache disk object cache. get
 * returns the cached instance, or creates and saves a new one when the lookup gives null, and
 * getListBeautyFilter fills an unset list from TiBeautyFilterModel.getAll on first use.
 */
package com.raltedex.live.module.bty.ti.model.settings;

import com.raltedex.live.module.bty.ti.model.TiBeautyFilterModel;
import com.sd.lib.cache.FCache;

import java.util.List;

public class TiBeautyFilterSettings
{
    private List<TiBeautyFilterModel> listBeautyFilter;

    public static TiBeautyFilterSettings get()
    {
        TiBeautyFilterSettings settings = FCache.disk().cacheObject().a(TiBeautyFilterSettings.class);
        if (settings == null)
        {
            settings = new TiBeautyFilterSettings();
            settings.save();
        }
        return settings;
    }

    /**
     * The getter never returns a null list unless getAll does, but a list filled here is not saved
     * until save is called.
     */
    public List<TiBeautyFilterModel> getListBeautyFilter()
    {
        if (listBeautyFilter == null)
        {
            listBeautyFilter = TiBeautyFilterModel.getAll();
        }
        return listBeautyFilter;
    }

    public void save()
    {
        FCache.disk().cacheObject().a(this);
    }
}
