// Stand-in for AMap maps (com.amap, not served): distances, as Android's Location computes them.
package com.amap.api.maps2d;

import android.location.Location;

import com.amap.api.maps2d.model.LatLng;

public class AMapUtils {
    /** Metres between two points. */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        final float[] result = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
        return result[0];
    }
}
