package com.raltedex.live.module.common.permission;

import android.Manifest;

/**
 * Asks for coarse and fine location together in one request.
 */
public abstract class LocationPermissionChecker extends PermissionChecker
{
    @Override
    protected String[] getPermissions()
    {
        return new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
        };
    }
}
