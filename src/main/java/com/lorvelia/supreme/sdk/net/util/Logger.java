package com.lorvelia.supreme.sdk.net.util;

import android.util.Log;

/**
 * Log of the net layer: debug lines only when debug is on (RequestManagers.setDebug), log lines
 * always.
 */
public class Logger {

    private static boolean debug;

    public static void setDebug(boolean debug) {
        Logger.debug = debug;
    }

    public static void debug(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
