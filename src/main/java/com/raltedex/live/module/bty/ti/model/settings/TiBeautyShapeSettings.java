/*
 * Holds the beauty shape list as a settings object kept through the FCache disk object cache. get
 * returns the cached instance or creates and saves a new one, the getter fills an unset list from
 * TiBeautyShapeModel.getAll, and reset restores that default.
 */
package com.raltedex.live.module.bty.ti.model.settings;

import com.raltedex.live.module.bty.ti.model.TiBeautyShapeModel;
import com.sd.lib.cache.FCache;

import java.util.List;

public class TiBeautyShapeSettings
{
    private List<TiBeautyShapeModel> listBeautyShape;

    public static TiBeautyShapeSettings get()
    {
        TiBeautyShapeSettings settings = FCache.disk().cacheObject().a(TiBeautyShapeSettings.class);
        if (settings == null)
        {
            settings = new TiBeautyShapeSettings();
            settings.save();
        }
        return settings;
    }

    public List<TiBeautyShapeModel> getListBeautyShape()
    {
        if (listBeautyShape == null)
        {
            listBeautyShape = TiBeautyShapeModel.getAll();
        }
        return listBeautyShape;
    }

    /**
     * Replaces any edited list with a fresh getAll result and calls save itself, so callers need
     * no separate save after a reset.
     */
    public void reset()
    {
        listBeautyShape = TiBeautyShapeModel.getAll();
        save();
    }

    public void save()
    {
        FCache.disk().cacheObject().a(this);
    }
}
