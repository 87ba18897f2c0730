/*
 * Second logging front end that sends each message both to the core LogWriter and to xlog's Log.
 * Nothing is logged until init runs; init is protected and is called from SdkLog.init once the
 * xlog appender is open. init records the console flag, builds a LogConfigBuilder configuration
 * from the tag and registers a LogFilter whose answer depends only on that flag.
 */
package com.lorvelia.supreme.sdk.log;

import android.text.TextUtils;

import com.tencent.mars.xlog.Log;
import com.lorvelia.supreme.sdk.log.core.LogFilter;
import com.lorvelia.supreme.sdk.log.core.LogWriter;
import com.lorvelia.supreme.sdk.log.core.LogConfigBuilder;

public class SdkLogger {

    private static String tag = "TSDKLog";


    /**
     * Level argument handed to LogWriter by the overloads that take no explicit level.
     */
    private static int defaultLevel = 2;

    /**
     * 输出过滤器是否放行
     */
    private static boolean consoleEnabled;

    /***
     * 是否已初始化
     */
    private static boolean initialized;

    /**
     * 初始化配置文件
     */
    protected static void init(boolean logToLacalFlag, String tagname) {
        consoleEnabled = logToLacalFlag;
        // initialized is set before the filter is registered and is never cleared, so close does
        // not stop later calls from reaching LogWriter.
        initialized =true;
        LogConfigBuilder build = LogConfigBuilder.newBuilder().setEnabled(true).setLevel(3).setTag(tagname).build();
        // The filter ignores level and tag and reads consoleEnabled at each call, so it follows
        // the latest init.
        LogWriter.addFilter(new LogFilter(build) {
            @Override
            public boolean isLoggable(int level, String tag) {
                return consoleEnabled;
            }
        });

    }

    /**
     * 关闭日志写入
     */
    public static void close() {
        // Closes the same xlog appender as SdkLog.close.
        Log.appenderClose();
    }

    /**
     * @param sync 如果是true，刷新时就等待刷新完成，会等待日志写完；false时发一个刷新请求等待刷新就会返回
     */
    public static void flush(boolean sync) {
        Log.appenderFlush(sync);
    }

    public static void info(String tagname, String msg) {
        // The tag is not checked; only the message must be non-empty.
        if (canLog(msg)) {
            // LogWriter receives the message first, with an empty last argument, and then xlog
            // records it.
            LogWriter.info(tagname, msg, defaultLevel, "");
            Log.i(tagname, msg);
        }
    }

    public static void info(String msg) {
        if (canLog(msg)) {
            LogWriter.info(tag, msg, defaultLevel, "");
            Log.i(tag, msg);
        }
    }

    public static void info(String msg, int logLevel) {
        if (canLog(msg)) {
            // logLevel reaches only LogWriter; the xlog write does not depend on it.
            LogWriter.info(tag, msg, logLevel, "");
            Log.i(tag, msg);
        }
    }

    public static void error(String tagname, String msg) {
        if (canLog(msg)) {
            LogWriter.error(tagname, msg, defaultLevel, "");
            Log.e(tagname, msg);
        }
    }

    public static void error(String msg) {
        if (canLog(msg)) {
            LogWriter.error(tag, msg, defaultLevel, "");
            Log.e(tag, msg);
        }
    }

    public static void error(String msg, int logLevel) {
        if (canLog(msg)) {
            LogWriter.error(tag, msg, logLevel, "");
            Log.e(tag, msg);
        }
    }

    public static void warn(String tagname, String msg) {
        if (canLog(msg)) {
            LogWriter.warn(tagname, msg, defaultLevel, "");
            Log.w(tagname, msg);
        }
    }

    public static void warn(String msg) {
        if (canLog(msg)) {
            LogWriter.warn(tag, msg, defaultLevel, "");
            Log.w(tag, msg);
        }
    }

    public static void warn(String msg, int logLevel) {
        if (canLog(msg)) {
            LogWriter.warn(tag, msg, logLevel, "");
            Log.w(tag, msg);
        }
    }

    public static void debug(String tagname, String msg) {
        if (canLog(msg)) {
            LogWriter.debug(tagname, msg, defaultLevel, "");
            Log.d(tagname, msg);
        }
    }

    public static void debug(String msg) {
        if (canLog(msg)) {
            LogWriter.debug(tag, msg, defaultLevel, "");
            Log.d(tag, msg);
        }
    }

    public static void debug(String msg, int logLevel) {
        if (canLog(msg)) {
            LogWriter.debug(tag, msg, logLevel, "");
            Log.d(tag, msg);
        }
    }

    public static void verbose(String tagname, String msg) {
        if (canLog(msg)) {
            LogWriter.verbose(tagname, msg, defaultLevel, "");
            Log.v(tagname, msg);
        }
    }

    public static void verbose(String msg) {
        if (canLog(msg)) {
            LogWriter.verbose(tag, msg, defaultLevel, "");
            Log.v(tag, msg);
        }
    }

    public static void verbose(String msg, int logLevel) {
        if (canLog(msg)) {
            LogWriter.verbose(tag, msg, logLevel, "");
            Log.v(tag, msg);
        }
    }


    /**
     * 判断是否可以打印日志
     */
    private static boolean canLog(String msg) {
        // Null or empty messages, and any call before init, are dropped. So if SdkLog skipped init
        // because the native libraries failed to load, this class never logs.
        return !TextUtils.isEmpty(msg) && initialized;
    }

    /**
     * 判断标签和打印的信息是否为空
     */
    private static boolean isValidPair(String tag, String msg) {
        return !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg);
    }

}
