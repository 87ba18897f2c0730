package com.tencent.bugly.crashreport;

import android.util.Log;

/**
 * Stand-in for Tencent Bugly's crash reporting, a vendor's crash server: a caught exception that
 * the app reports is written to the log instead of being sent.
 */
public class CrashReport
{
    private static final String TAG = "CrashReport";

    public static void postCatchedException(Throwable throwable)
    {
        Log.w(TAG, "caught exception", throwable);
    }
}
