package com.lorvelia.tburiedpoint.util;

import android.util.Log;

/**
 * The buried-point hooks' log.
 */
public class LogUtils {

    private static final String TAG = "TBuriedPoint";

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
