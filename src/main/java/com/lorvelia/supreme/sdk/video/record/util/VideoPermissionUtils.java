/*
 * Checks and requests Android runtime permissions. checkPermissionsGroup tests each permission
 * through checkPermission, and requestPermissions shows the system prompt only when at least one
 * is missing.
 */
package com.lorvelia.supreme.sdk.video.record.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class VideoPermissionUtils {

    public static final int PERMISSION_REQUEST_CODE = 1000;

    /**
     * Stops at the first permission that is not granted. An empty array returns true.
     */
    public static boolean checkPermissionsGroup(Context context, String[] permissions) {
        for (String permission : permissions) {
            if(!checkPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean checkPermission(Context context, String permission) {
        // Before API 23 permissions are granted at install time, so every check passes.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        //判断是否有权限
        if(ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        return true;
    }

    /**
     * 动态权限
     *
     * @param activity
     * @param permissions
     * @param requestCode
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // The user's answer arrives in the activity's onRequestPermissionsResult with this
        // requestCode, for example PERMISSION_REQUEST_CODE (1000).
        if(!checkPermissionsGroup(activity, permissions)){
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

}
