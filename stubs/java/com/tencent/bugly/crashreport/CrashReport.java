package com.tencent.bugly.crashreport;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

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

    /** An error that the app reports by its parts (category 8: a Flutter error). */
    public static void postException(int category, String errorType, String errorMsg, String errorStack, Map<String, String> extraInfo)
    {
        Log.w(TAG, "exception (" + category + ") " + errorType + ": " + errorMsg + "\n" + errorStack);
    }

    /** Hears a crash before it is reported; the map it gives is sent with the report. */
    public static class CrashHandleCallback
    {
        public synchronized Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack)
        {
            return new HashMap<>();
        }
    }
}
