/*
 * Process-wide singleton over LocationManager that adds getters with fixed fallbacks for when no
 * location is known.
 */
package com.raltedex.live.module.common.map;

import com.sd.lib.context.FContext;

public class MapManager extends LocationManager
{
    private static MapManager sInstance;

    private MapManager()
    {
    }

    public static MapManager getInstance()
    {
        if (sInstance == null)
        {
            synchronized (MapManager.class)
            {
                if (sInstance == null)
                {
                    sInstance = new MapManager();
                }
            }
        }
        // init runs on every call but returns at once after the first, so getInstance stays cheap
        // after setup.
        sInstance.init(FContext.get());
        return sInstance;
    }

    /**
     * 获得省份（有默认值）
     *
     * @return
     */
    public String getProvinceWithDefault()
    {
        // The fallback applies only when there is no fix; a fix without a province still returns
        // null.
        return mLocation != null ? mLocation.getProvince() : "广东";
    }

    /**
     * 获得城市（省略"市"字）（有默认值）
     *
     * @return
     */
    public String getCityShortWithDefault()
    {
        String cityShort = getCityShort();
        // Only null is replaced; an empty city string is returned as is.
        if (cityShort == null)
        {
            cityShort = "深圳";
        }
        return cityShort;
    }

    /**
     * 获得城市（长名字带"市"字）（有默认值）
     *
     * @return
     */
    public String getCityWithDefault()
    {
        String city = getCity();
        if (city == null)
        {
            city = "深圳市";
        }
        return city;
    }
}
