/*
 * Holds the beauty type list as a settings object kept through the FCache disk object cache. get
 * returns the cached instance or creates and saves a new one, the getter fills an unset list from
 * TiBeautyTypeModel.getAll, and reset restores that default.
 */
package com.raltedex.live.module.bty.ti.model.settings;

import com.raltedex.live.module.bty.ti.model.TiBeautyTypeModel;
import com.sd.lib.cache.FCache;

import java.util.List;

public class TiBeautyTypeSettings
{
    private List<TiBeautyTypeModel> listBeautyType;

    public static TiBeautyTypeSettings get()
    {
        TiBeautyTypeSettings settings = FCache.disk().cacheObject().a(TiBeautyTypeSettings.class);
        if (settings == null)
        {
            settings = new TiBeautyTypeSettings();
            settings.save();
        }
        return settings;
    }

    public List<TiBeautyTypeModel> getListBeautyType()
    {
        if (listBeautyType == null)
        {
            listBeautyType = TiBeautyTypeModel.getAll();
        }
        return listBeautyType;
    }

    /**
     * Discards any edited list for a fresh getAll result and calls save itself, so no extra save
     * is needed after a reset.
     */
    public void reset()
    {
        listBeautyType = TiBeautyTypeModel.getAll();
        save();
    }

    public void save()
    {
        FCache.disk().cacheObject().a(this);
    }
}
