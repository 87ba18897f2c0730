/*
 * Requests CAMERA and RECORD_AUDIO together; the second constructor takes an explicit Activity,
 * while the first uses the last one in FActivityStack. Subclasses still implement
 * onPermissionsGranted.
 */
package com.raltedex.live.module.common.permission;

import android.Manifest;
import android.app.Activity;

public abstract class CameraAudioPermission extends PermissionRequest
{
    public CameraAudioPermission()
    {
        super();
    }

    public CameraAudioPermission(Activity activity)
    {
        super(activity);
    }

    @Override
    protected String[] getPermissions()
    {
        return new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO,
        };
    }
}
