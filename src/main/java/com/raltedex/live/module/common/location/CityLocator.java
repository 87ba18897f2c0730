/*
 * Single shared locator, created on first use, whose getInstance also calls start each time. It
 * adds getters that give a fixed province or city name when nothing is stored.
 */
package com.raltedex.live.module.common.location;

/**
 * 用户定位
 */
public class CityLocator extends BaseLocator
{
    private static CityLocator instance;

    private CityLocator()
    {
        super();
    }

    public static CityLocator getInstance()
    {
        if (instance == null)
        {
            synchronized (CityLocator.class)
            {
                if (instance == null)
                {
                    instance = new CityLocator();
                }
            }
        }

        // Runs on every call, but start returns at once after the first has taken effect.
        instance.start(com.sd.lib.context.FContext.get());
        return instance;
    }

    /**
     * 返回一个省
     *
     * @return
     */
    public String getProvinceOrDefault()
    {
        // The default applies only when no location is stored; a stored location with a null
        // province still yields null.
        return location != null ? location.getProvince() : "广东";
    }

    /**
     * 得到城市名称
     *
     * @return
     */
    public String getCityNameOrDefault()
    {
        String cityName = getCityName();
        // Only null falls back; an empty name from a stored location is returned as is, and
        // getCityOrDefault works the same way.
        if (cityName == null)
        {
            cityName = "深圳";
        }
        return cityName;
    }

    /**
     * 返回一个市
     *
     * @return
     */
    public String getCityOrDefault()
    {
        String city = getCity2();
        if (city == null)
        {
            city = "深圳市";
        }
        return city;
    }
}
