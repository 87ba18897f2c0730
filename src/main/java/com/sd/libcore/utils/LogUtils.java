package com.sd.libcore.utils;

/**
 * Debug logging under another name: see {@link LogUtil}.
 */
public final class LogUtils
{
    private LogUtils()
    {
    }

    public static void log(String msg)
    {
        LogUtil.i(msg);
    }

    public static void info(String msg)
    {
        LogUtil.i(msg);
    }

    public static void debug(String msg)
    {
        LogUtil.d(msg);
    }
}
