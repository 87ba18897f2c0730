/*
 * Receives each reported result; on failure the location may be the failed fix or null.
 */
package com.raltedex.live.module.common.location;

import com.amap.api.location.AMapLocation;

public interface LocationCallback
{
    void onLocated(AMapLocation amapLocation, boolean success);
}
