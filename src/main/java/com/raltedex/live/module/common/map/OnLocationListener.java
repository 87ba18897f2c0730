/*
 * Callback that receives an AMap location result and whether locating succeeded.
 */
package com.raltedex.live.module.common.map;

import com.amap.api.location.AMapLocation;

public interface OnLocationListener
{
    void onResult(AMapLocation amapLocation, boolean isSuc);
}
