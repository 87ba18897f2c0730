package com.sd.libcore.utils;

/**
 * Debug logging under a shrunk name: {@code d} is the debug flag (set at start-up),
 * {@code b} info, {@code c} debug, {@code e} error (see {@link LogUtil}).
 */
public final class j
{
    /** Whether debug logging is written. */
    public static boolean d;

    private j()
    {
    }

    public static void b(String msg)
    {
        LogUtil.i(msg);
    }

    public static void c(String msg)
    {
        LogUtil.d(msg);
    }

    public static void e(String msg)
    {
        LogUtil.e(msg);
    }
}
