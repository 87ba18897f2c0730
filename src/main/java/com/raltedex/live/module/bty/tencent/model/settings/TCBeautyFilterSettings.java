/*
 * Keeps the beauty filter list as one settings object in the FCache disk object cache. get() makes
 * and saves a new instance when the cache call returns null, and the list is filled lazily from
 * TCBeautyFilterModel.getAll().
 */
package com.raltedex.live.module.bty.tencent.model.settings;

import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;
import com.sd.lib.cache.FCache;

import java.util.List;

public class TCBeautyFilterSettings
{
    private List<TCBeautyFilterModel> listBeautyFilter;
    public static TCBeautyFilterSettings get()
    {
        TCBeautyFilterSettings settings = FCache.disk().cacheObject().a(TCBeautyFilterSettings.class);
        if (settings == null)
        {
            settings = new TCBeautyFilterSettings();
            settings.save();
        }

        return settings;
    }

    public List<TCBeautyFilterModel> getListBeautyFilter()
    {
        // A null list, as in a fresh instance, is filled on first read; it reaches disk only when
        // save() is called afterwards.
        if (listBeautyFilter == null)
        {
            listBeautyFilter = TCBeautyFilterModel.getAll();
        }
        return listBeautyFilter;
    }

    public void save()
    {
        FCache.disk().cacheObject().a(this);
    }
}
