package com.lorvelia.login2;

import android.util.Log;

/** Log of the login and share platforms. */
public class SnsLog {

    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(tag, msg);
    }
}
