/*
 * Requests only RECORD_AUDIO; having just the default constructor, it always uses the last
 * activity in FActivityStack.
 */
package com.raltedex.live.module.common.permission;

import android.Manifest;

public abstract class AudioPermission extends PermissionRequest
{
    @Override
    protected String[] getPermissions()
    {
        return new String[]{
                Manifest.permission.RECORD_AUDIO,
        };
    }
}
