/*
 * Static logging front end over the xlog library. The static initializer loads the native
 * libraries; if that fails, nativeUnavailable stays true for the process and every log call is
 * dropped. init records the default tag and the console flag, opens the xlog file appender,
 * installs Xlog as the Log implementation and then initializes SdkLogger. Each log method skips
 * null or empty messages, copies the message to android.util.Log when console output is enabled,
 * and then writes it through xlog's Log.
 */
package com.lorvelia.supreme.sdk.log;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mars.xlog.Log;
import com.tencent.mars.xlog.Xlog;

import java.io.File;

public class SdkLog {

    private static String tag = "TSDKLog";

    private static boolean consoleEnabled;

    private static boolean nativeUnavailable;

    static {
        try {
            // Only UnsatisfiedLinkError is caught, and nothing resets the flag afterwards.
            System.loadLibrary("c++_shared");
            System.loadLibrary("marsxlog");
        } catch (UnsatisfiedLinkError e) {
            nativeUnavailable = true;
        }
    }

    /**
     * 初始化log工具
     *
     * @param tagname        默认的打印标识
     * @param logToLacalFlag 是否同时输出到控制台并记录全部级别
     */
    public static void init(Context context, String tagname, boolean logToLacalFlag) {
        // The tag and console flag are stored even when native logging is unavailable. In that
        // case canLog blocks all output and SdkLogger.init is never reached, so SdkLogger stays
        // uninitialized as well.
        tag = tagname;
        consoleEnabled = logToLacalFlag;
        if (nativeUnavailable) {
            return;
        }
        // Both paths are handed to the appender; the one from getLogDir may be on external
        // storage, while logPath is always under the internal files directory.
        final String cacheDir = SdkLog.getLogDir(context);
        final String logPath = context.getFilesDir() + "/xlog";
        if (logToLacalFlag) {
            // The two branches differ only in the first argument. Both keep xlog's own console
            // output off, leaving console copies to the android.util.Log calls in the log methods.
            Xlog.appenderOpen(0, 0, logPath, cacheDir,
                    "applog", 0, "");
            Xlog.setConsoleLogOpen(false);
        } else {
            Xlog.appenderOpen(2, 0, logPath, cacheDir,
                    "applog", 0, "");
            Xlog.setConsoleLogOpen(false);
        }

        // SdkLogger logs nothing until this call sets its initialized flag.
        Log.setLogImp(new com.tencent.mars.xlog.Xlog());
        SdkLogger.init(logToLacalFlag, tagname);
    }

    /**
     * 日志输出的目录
     */
    public static String getLogDir(Context context) {
        File extDir = context.getExternalFilesDir(null);
        String cachePath;
        // The external files dir is preferred when it exists, then the cache dir, then
        // filesDir/xlog. "/xlog" is appended in each case, so the last fallback yields
        // filesDir/xlog/xlog.
        if (extDir != null && extDir.exists()) {
            cachePath = extDir.getAbsolutePath();
        } else if (context.getCacheDir() != null) {
            cachePath = context.getCacheDir().getAbsolutePath();
        } else {
            cachePath = context.getFilesDir() + "/xlog";
        }

        return TextUtils.concat(cachePath, "/xlog").toString();
    }

    /**
     * 关闭日志写入
     */
    public static void close() {
        // Closes the same xlog appender that SdkLogger.close closes.
        Log.appenderClose();
    }


    /**
     * @param sync 如果是true，刷新时就等待刷新完成，会等待日志写完；false时发一个刷新请求等待刷新就会返回
     */
    public static void flush(boolean sync) {
        Log.appenderFlush(sync);
    }

    public static void info(String tag, String msg) {
        // The tag argument shadows the static default and is not checked, so an empty tag is
        // passed through; only the message is checked.
        if (canLog(msg)) {
            if (consoleEnabled) {
                android.util.Log.i(tag, msg);
            }
            Log.i(tag, msg);
        }
    }

    /**
     * 默认标签打印 info 日志
     */
    public static void info(String msg) {
        if (canLog(msg)) {
            if (consoleEnabled) {
                android.util.Log.i(tag, msg);
            }
            Log.i(tag, msg);
        }
    }

    /**
     * @param logLevel 日志的等级
     */
    @Deprecated
    public static void info(String msg, int logLevel) {
        // logLevel is ignored; this behaves exactly like info(msg).
        if (canLog(msg)) {
            if (consoleEnabled) {
                android.util.Log.i(tag, msg);
            }
            Log.i(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (canLog(msg)) {
            if (consoleEnabled) {
                android.util.Log.e(tag, msg);
            }
            Log.e(tag, msg);
        }
    }

    public static void error(String msg) {
        if (canLog(msg)) {
            if (consoleEnabled) {
                android.util.Log.e(tag, msg);
            }
            Log.e(tag, msg);
        }
    }

    @Deprecated
    public static void error(String msg, int logLevel) {
        if (canLog(msg)) {
            if (consoleEnabled) {
                android.util.Log.e(tag, msg);
            }
            Log.e(tag, msg);
        }
    }

    public static void warn(String tag, String msg) {
        if (canLog(msg)) {
            if (consoleEnabled) {
                android.util.Log.w(tag, msg);
            }
            Log.w(tag, msg);
        }
    }

    public static void warn(String msg) {
        if (canLog(msg)) {
            if (consoleEnabled) {
                android.util.Log.w(tag, msg);
            }
            Log.w(tag, msg);
        }
    }

    @Deprecated
    public static void warn(String msg, int logLevel) {
        if (canLog(msg)) {
            if (consoleEnabled) {
                android.util.Log.w(tag, msg);
            }
            Log.w(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (canLog(msg)) {
            if (consoleEnabled) {
                android.util.Log.d(tag, msg);
            }
            Log.d(tag, msg);
        }
    }

    public static void debug(String msg) {
        if (canLog(msg)) {
            if (consoleEnabled) {
                android.util.Log.d(tag, msg);
            }
            Log.d(tag, msg);
        }
    }

    @Deprecated
    public static void debug(String msg, int logLevel) {
        if (canLog(msg)) {
            if (consoleEnabled) {
                android.util.Log.d(tag, msg);
            }
            Log.d(tag, msg);
        }
    }

    public static void verbose(String msg) {
        if (canLog(msg)) {
            if (consoleEnabled) {
                android.util.Log.v(tag, msg);
            }
            Log.v(tag, msg);
        }
    }

    public static void verbose(String tag, String msg) {
        if (canLog(msg)) {
            if (consoleEnabled) {
                android.util.Log.v(tag, msg);
            }
            Log.v(tag, msg);
        }
    }

    @Deprecated
    public static void verbose(String msg, int logLevel) {
        if (canLog(msg)) {
            if (consoleEnabled) {
                android.util.Log.v(tag, msg);
            }
            Log.v(tag, msg);
        }
    }

    @Deprecated
    public static void verboseIfConsole(String msg) {
        // Writes only to android.util.Log and never to the xlog file, yet still needs the native
        // libraries because canLog checks them.
        if (canLog(msg) && consoleEnabled) {
            android.util.Log.v(tag, msg);
        }
    }

    @Deprecated
    public static void verboseIfConsole(String msg, int logLevel) {
        if (canLog(msg) && consoleEnabled) {
            android.util.Log.v(tag, msg);
        }
    }

    private static boolean isValidPair(String tag, String msg) {
        return !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg);
    }

    private static boolean canLog(String msg) {
        // TextUtils.isEmpty treats null as empty, so null messages are dropped too.
        return !TextUtils.isEmpty(msg) && !nativeUnavailable;
    }


}
