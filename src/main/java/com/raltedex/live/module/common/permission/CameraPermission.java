/*
 * Requests only CAMERA; subclasses supply onPermissionsGranted and use the default Activity
 * lookup.
 */
package com.raltedex.live.module.common.permission;

import android.Manifest;

public abstract class CameraPermission extends PermissionRequest
{
    @Override
    protected String[] getPermissions()
    {
        return new String[]{
                Manifest.permission.CAMERA,
        };
    }
}
