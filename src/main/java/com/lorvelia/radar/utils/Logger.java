/*
 * Routes log calls through a swappable delegate, which by default writes to android.util.Log, and
 * gates optional messages on a set of enabled behaviours. Each static level method forwards to the
 * delegate when one is set. logIfEnabled first checks the behaviour set, then logs at debug level.
 * Access to that set is synchronized on the set itself, so enableBehavior and logIfEnabled can run
 * from different threads.
 */
package com.lorvelia.radar.utils;

import android.util.Log;

import java.util.Arrays;
import java.util.HashSet;

public class Logger {
    /**
     * Only DEVELOPER_ERRORS is enabled at start; other behaviours log nothing through logIfEnabled
     * until enableBehavior adds them.
     */
    private static final HashSet<LoggerBehavior> enabledBehaviors = new HashSet<>(Arrays.asList(LoggerBehavior.DEVELOPER_ERRORS));
    /**
     * The default delegate passes fmt through unchanged as the message, and args are not applied
     * to it.
     */
    private static LogDelegate delegate = new LogDelegate() {
        @Override
        public void verbose(String TAG, String fmt, Object... args) {
            Log.v(TAG, fmt);
        }

        @Override
        public void info(String TAG, String fmt, Object... args) {
            Log.i(TAG, fmt);
        }

        @Override
        public void warn(String TAG, String fmt, Object... args) {
            Log.w(TAG, fmt);
        }

        @Override
        public void debug(String TAG, String fmt, Object... args) {
            Log.d(TAG, fmt);
        }

        @Override
        public void error(String TAG, String fmt, Object... args) {
            Log.e(TAG, fmt);
        }
    };

    public static void verbose(String TAG, String fmt, Object... args) {
        // Setting the delegate to null through setDelegate silences every level, because each
        // method checks for null first.
        if (delegate != null) {
            delegate.verbose(TAG, fmt, args);
        }
    }

    public static void error(String TAG, String fmt, Object... args) {
        if (delegate != null) {
            delegate.error(TAG, fmt, args);
        }
    }

    public static void warn(String TAG, String fmt, Object... args) {
        if (delegate != null) {
            delegate.warn(TAG, fmt, args);
        }
    }

    public static void info(String TAG, String fmt, Object... args) {
        if (delegate != null) {
            delegate.info(TAG, fmt, args);
        }
    }

    public static void debug(String TAG, String fmt, Object... args) {
        if (delegate != null) {
            delegate.debug(TAG, fmt, args);
        }
    }


    public static void logIfEnabled(LoggerBehavior loggerBehavior, String TAG, String fmt, Object... args) {
        synchronized (enabledBehaviors) {
            if (enabledBehaviors.contains(loggerBehavior)) {
                Logger.debug(TAG, fmt, args);
            }
        }
    }

    public static void enableBehavior(LoggerBehavior loggerBehavior) {
        synchronized (enabledBehaviors) {
            enabledBehaviors.add(loggerBehavior);
        }
    }

    public static void setDelegate(LogDelegate delegate) {
        Logger.delegate = delegate;
    }

    public interface LogDelegate {
        void verbose(String TAG, String fmt, Object... args);

        void info(String TAG, String fmt, Object... args);

        void warn(String TAG, String fmt, Object... args);

        void debug(String TAG, String fmt, Object... args);

        void error(String TAG, String fmt, Object... args);
    }
}
