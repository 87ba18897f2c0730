package com.raltedex.live.module.common.location;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;

public class LocationUtils
{
    /**
     * 得到当前坐标
     *
     * @return
     */
    public static LatLng getCurrentLatLng()
    {
        double lat = CityLocator.getInstance().getLatitude();
        double lng = CityLocator.getInstance().getLongitude();
        LatLng currentLatLng = null;
        // A 0 on either axis is taken as no fix and yields null, so a real point on the equator or
        // prime meridian is also treated as no position.
        if (lat != 0 && lng != 0)
        {
            currentLatLng = new LatLng(lat, lng);
        }
        return currentLatLng;
    }

    /**
     * 计算两点之间的距离
     *
     * @param p1
     * @param p2
     * @return
     */
    public static double calculateDistance(LatLng p1, LatLng p2)
    {
        return AMapUtils.calculateLineDistance(p1, p2);
    }

    /**
     * 与当前坐标的距离
     *
     * @param latLng
     * @return
     */
    public static double distanceTo(LatLng latLng)
    {
        // getCurrentLatLng is null when no location is known.
        LatLng current = getCurrentLatLng();
        if (current == null)
        {
            return Double.NaN;
        }
        return calculateDistance(current, latLng);
    }

    /**
     * 与当前坐标的距离
     *
     * @param lat
     * @param lng
     * @return
     */
    public static double distanceTo(double lat, double lng)
    {
        return distanceTo(new LatLng(lat, lng));
    }
}
