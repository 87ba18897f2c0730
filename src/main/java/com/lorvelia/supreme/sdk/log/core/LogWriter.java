package com.lorvelia.supreme.sdk.log.core;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Console output of the SDK log: a line goes to android.util.Log when a filter lets it through
 * (priority from the method, level for the filters; extra is appended when not empty).
 */
public class LogWriter {

    private static final List<LogFilter> filters = new CopyOnWriteArrayList<>();

    public static void addFilter(LogFilter filter) {
        filters.add(filter);
    }

    public static void verbose(String tag, String msg, int level, String extra) {
        write(Log.VERBOSE, tag, msg, level, extra);
    }

    public static void debug(String tag, String msg, int level, String extra) {
        write(Log.DEBUG, tag, msg, level, extra);
    }

    public static void info(String tag, String msg, int level, String extra) {
        write(Log.INFO, tag, msg, level, extra);
    }

    public static void warn(String tag, String msg, int level, String extra) {
        write(Log.WARN, tag, msg, level, extra);
    }

    public static void error(String tag, String msg, int level, String extra) {
        write(Log.ERROR, tag, msg, level, extra);
    }

    private static void write(int priority, String tag, String msg, int level, String extra) {
        for (LogFilter filter : filters) {
            if (filter.isLoggable(level, tag)) {
                Log.println(priority, tag, extra == null || extra.isEmpty() ? msg : msg + " " + extra);
                return;
            }
        }
    }
}
