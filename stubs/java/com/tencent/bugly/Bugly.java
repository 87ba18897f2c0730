package com.tencent.bugly;

import android.content.Context;
import android.util.Log;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Stand-in for Tencent Bugly (a vendor's crash server): init keeps the settings and catches the
 * crashes of this process: the strategy's callback hears each one before the handler that was
 * there before; nothing is uploaded.
 */
public class Bugly {
    private static final String TAG = "Bugly";
    private static BuglyStrategy strategy;
    private static boolean handlerInstalled;

    public static synchronized void init(Context context, String appId, boolean isDebug, BuglyStrategy strategy) {
        Bugly.strategy = strategy;
        Log.i(TAG, "init app " + appId + (isDebug ? " (debug)" : ""));
        if (!handlerInstalled) {
            handlerInstalled = true;
            final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
                onCrash(e);
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            });
        }
    }

    private static void onCrash(Throwable e) {
        CrashReport.CrashHandleCallback callback = strategy == null ? null : strategy.getCrashHandleCallback();
        if (callback != null) {
            StringWriter stack = new StringWriter();
            e.printStackTrace(new PrintWriter(stack));
            callback.onCrashHandleStart(0, e.getClass().getName(), e.getMessage(), stack.toString());
        }
    }

    /** The user that crashes are reported for. */
    public static void setUserId(Context context, String userId) {
        Log.i(TAG, "user " + userId);
    }
}
