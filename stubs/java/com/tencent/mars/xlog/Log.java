package com.tencent.mars.xlog;

/*
 * Stand-in for the mars xlog library (com.tencent.mars:mars-xlog, native, not on Maven Central):
 * the Log facade hands each line to the installed LogImp (Xlog), and drops lines while none is set.
 */
public class Log {

    public interface LogImp {
        void log(char level, String tag, String msg);

        void appenderClose();

        void appenderFlush(boolean isSync);
    }

    private static LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static void appenderClose() {
        if (logImp != null) logImp.appenderClose();
    }

    public static void appenderFlush(boolean isSync) {
        if (logImp != null) logImp.appenderFlush(isSync);
    }

    private static void log(char level, String tag, String msg) {
        if (logImp != null) logImp.log(level, tag, msg);
    }

    public static void v(String tag, String msg) {
        log('V', tag, msg);
    }

    public static void d(String tag, String msg) {
        log('D', tag, msg);
    }

    public static void i(String tag, String msg) {
        log('I', tag, msg);
    }

    public static void w(String tag, String msg) {
        log('W', tag, msg);
    }

    public static void e(String tag, String msg) {
        log('E', tag, msg);
    }

    public static void f(String tag, String msg) {
        log('F', tag, msg);
    }
}
