package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/*
 * Stand-in for mars xlog's native appender: lines at or above the opened level go, as text, to
 * <logDir>/<namePrefix>_<yyyyMMdd>.xlog (no compression or encryption), and to android.util.Log
 * while the console log is open.
 */
public class Xlog implements Log.LogImp {

    private static final String LEVELS = "VDIWEF";

    private static int openLevel = Integer.MAX_VALUE;
    private static File logFile;
    private static Writer writer;
    private static boolean console;

    /**
     * @param level    lowest level written: 0 verbose ... 4 error, 5 fatal
     * @param mode     0 async, 1 sync (both write at once here)
     * @param cacheDir where the native appender buffers (unused here)
     */
    public static synchronized void appenderOpen(int level, int mode, String cacheDir, String logDir,
                                                 String namePrefix, int cacheDays, String pubKey) {
        closeWriter();
        openLevel = level;
        File dir = new File(logDir);
        dir.mkdirs();
        String day = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
        logFile = new File(dir, namePrefix + "_" + day + ".xlog");
    }

    /** Opens the appender (the libraries are part of the stand-in, so isLoadLib changes nothing). */
    public static void open(boolean isLoadLib, int level, int mode, String cacheDir, String logDir,
                            String namePrefix, String pubKey) {
        appenderOpen(level, mode, cacheDir, logDir, namePrefix, 0, pubKey);
    }

    public static void setConsoleLogOpen(boolean open) {
        console = open;
    }

    @Override
    public synchronized void log(char level, String tag, String msg) {
        int index = LEVELS.indexOf(level);
        if (index < openLevel || logFile == null) return;
        if (console) {
            android.util.Log.println(android.util.Log.VERBOSE + index, tag, msg);
        }
        try {
            if (writer == null) {
                writer = new FileWriter(logFile, true);
            }
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            writer.write("[" + level + "][" + time + "][" + tag + "] " + msg + "\n");
        } catch (IOException e) {
            android.util.Log.e("Xlog", "write failed", e);
        }
    }

    @Override
    public synchronized void appenderFlush(boolean isSync) {
        try {
            if (writer != null) writer.flush();
        } catch (IOException e) {
            android.util.Log.e("Xlog", "flush failed", e);
        }
    }

    @Override
    public synchronized void appenderClose() {
        closeWriter();
        logFile = null;
    }

    private static synchronized void closeWriter() {
        try {
            if (writer != null) writer.close();
        } catch (IOException e) {
            android.util.Log.e("Xlog", "close failed", e);
        }
        writer = null;
    }
}
