/*
 * Holds the chosen beauty sticker as a settings object kept through the FCache disk object cache;
 * get returns the cached instance or creates and saves an empty one.
 */
package com.raltedex.live.module.bty.ti.model.settings;

import com.raltedex.live.module.bty.ti.model.TiBeautyStickerModel;
import com.sd.lib.cache.FCache;

public class TiStickerSettings
{
    private TiBeautyStickerModel beautyStickerModel;

    public static TiStickerSettings get()
    {
        TiStickerSettings settings = FCache.disk().cacheObject().a(TiStickerSettings.class);
        if (settings == null)
        {
            settings = new TiStickerSettings();
            settings.save();
        }
        return settings;
    }

    /**
     * Null until setBeautyStickerModel is called, because get creates the object without a
     * sticker.
     */
    public TiBeautyStickerModel getBeautyStickerModel()
    {
        return beautyStickerModel;
    }

    /**
     * Only assigns the field, so call save afterwards to pass the change to the cache.
     */
    public void setBeautyStickerModel(TiBeautyStickerModel beautyStickerModel)
    {
        this.beautyStickerModel = beautyStickerModel;
    }

    public void save()
    {
        FCache.disk().cacheObject().a(this);
    }
}
