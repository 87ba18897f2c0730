/*
 * Checks runtime permissions and asks for them only when at least one is not granted. The answer
 * arrives in the activity's onRequestPermissionsResult under the given request code, and
 * REQUEST_CODE is a ready value for that code.
 */
package com.lorvelia.supreme.sdk.video.record.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {


    public static final int REQUEST_CODE = 1000;

    public static boolean hasPermissions(Context context, String[] permissions) {
        // An empty array counts as granted, and the loop stops at the first missing permission.
        for (String permission : permissions) {
            if (!hasPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    private static boolean hasPermission(Context context, String permission) {
        // Before Marshmallow, permissions are granted at install time, so every check passes.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        } else {
            int result = ContextCompat.checkSelfPermission(context, permission);
            return result == PackageManager.PERMISSION_GRANTED;
        }
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        if (!hasPermissions(activity, permissions)) {
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }
}
