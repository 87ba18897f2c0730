/*
 * Requests coarse and fine location together in one check; subclasses supply onPermissionsGranted
 * and use the default Activity lookup.
 */
package com.raltedex.live.module.common.permission;

import android.Manifest;

public abstract class LocationPermission extends PermissionRequest
{
    @Override
    protected String[] getPermissions()
    {
        return new String[]{
                Manifest.permission.ACCESS_COARSE_LOCATION, // 获取粗略定位
                Manifest.permission.ACCESS_FINE_LOCATION, // 获取精准定位
        };
    }

}
