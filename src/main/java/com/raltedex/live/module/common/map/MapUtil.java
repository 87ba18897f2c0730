/*
 * Distance helpers measured from MapManager's latest fix, computed with AMapUtils.
 */
package com.raltedex.live.module.common.map;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;

public class MapUtil
{
    public static LatLng getLatLngCurrent()
    {
        double latitude = MapManager.getInstance().getLatitude();
        double longitude = MapManager.getInstance().getLongitude();
        // A zero latitude or longitude counts as unknown and gives null. Zero is also what
        // MapManager returns when there is no fix.
        if (latitude != 0 && longitude != 0)
        {
            return new LatLng(latitude, longitude);
        }
        return null;
    }

    /**
     * 计算两对坐标距离
     *
     * @param lng1
     * @param lng2
     * @return
     */
    public static double getDistance(LatLng lng1, LatLng lng2)
    {
        // Passes both points straight to AMapUtils; the two-double overload of getDistanceFrom
        // wraps its arguments in a LatLng and ends up here.
        return AMapUtils.calculateLineDistance(lng1, lng2);
    }

    /**
     * 返回当前定位到指定坐标之间的距离
     *
     * @param lng2
     * @return
     */
    public static double getDistanceFrom(LatLng lng2)
    {
        LatLng current = getLatLngCurrent();
        if (current == null)
        {
            // NaN signals that no current position is known. Callers must test with Double.isNaN,
            // because NaN compares unequal to everything, including itself.
            return Double.NaN;
        }
        return getDistance(current, lng2);
    }

    /**
     * 返回当前定位到指定坐标的距离
     *
     * @param latitude
     * @param longitude
     * @return
     */
    public static double getDistanceFrom(double latitude, double longitude)
    {
        return getDistanceFrom(new LatLng(latitude, longitude));
    }
}
