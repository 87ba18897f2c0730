package com.sd.libcore.utils;

import android.util.Log;

/**
 * Logcat output under one tag, written only while {@link FLogConfig#isDebug} (the debug flag) is set.
 */
public final class LogUtil
{
    private static final String TAG = "LogUtil";

    private LogUtil()
    {
    }

    public static void i(String msg)
    {
        if (FLogConfig.isDebug)
            Log.i(TAG, String.valueOf(msg));
    }

    public static void d(String msg)
    {
        if (FLogConfig.isDebug)
            Log.d(TAG, String.valueOf(msg));
    }

    public static void w(String msg)
    {
        if (FLogConfig.isDebug)
            Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg)
    {
        if (FLogConfig.isDebug)
            Log.e(TAG, String.valueOf(msg));
    }

    public static void log(String msg)
    {
        i(msg);
    }
}
