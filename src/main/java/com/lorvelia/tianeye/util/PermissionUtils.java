package com.lorvelia.tianeye.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.lorvelia.tianeye.TianeyeSdk;
import com.lorvelia.tianeye.exeception.TianeyeException;

/**
 * The SDK's preconditions: arguments, init, the phone-state permission, and what may be tracked.
 */
public class PermissionUtils {

    public static void checkNotNull(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }

    public static void ensureSdkInitialized() {
        if (!TianeyeSdk.isInitialized()) {
            throw new TianeyeException("The SDK has not been initialized, make sure to call TianeyeSdk.init() first.");
        }
    }

    /** Whether the app may read the phone's identifiers (READ_PHONE_STATE). */
    public static boolean hasPermission(Context context) {
        return context != null && context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    /** Property values that an event's JSON can carry. */
    public static boolean isSupportedType(Object value) {
        return value instanceof String || value instanceof Number || value instanceof Boolean;
    }

    /** Ignored classes have an empty page id and are not tracked. */
    public static boolean isTrackable(String pageId) {
        return !TextUtils.isEmpty(pageId);
    }

    /** A fragment that is a page of its own, not nested in another fragment. */
    public static boolean isStandalonePage(Fragment fragment) {
        return fragment.getParentFragment() == null;
    }
}
