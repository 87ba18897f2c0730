package com.raltedex.live.model;

import com.sd.lib.cache.CacheManager;

/**
 * The filter of the live lists that the user chose: a city (empty: everywhere) and a sex (0 all,
 * 1 male, 2 female). It is kept in the object cache, so it survives a restart.
 */
public class LiveFilterModel
{
    private String city;
    private int sex;

    /** The saved filter, or an empty one when none was saved. */
    public static LiveFilterModel get()
    {
        LiveFilterModel model = CacheManager.getInstance().objectCache().get(LiveFilterModel.class);
        return model != null ? model : new LiveFilterModel();
    }

    public void save()
    {
        CacheManager.getInstance().objectCache().put(this);
    }

    public String getCity()
    {
        return city;
    }

    public LiveFilterModel setCity(String city)
    {
        this.city = city;
        return this;
    }

    public int getSex()
    {
        return sex;
    }

    public LiveFilterModel setSex(int sex)
    {
        this.sex = sex;
        return this;
    }
}
