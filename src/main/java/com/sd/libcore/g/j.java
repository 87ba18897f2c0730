package com.sd.libcore.g;

import com.sd.libcore.utils.LogUtil;

/**
 * Debug logging under a shrunk name: {@code a} error, {@code b} info, {@code c} debug (see
 * {@link LogUtil}).
 */
public final class j
{
    private j()
    {
    }

    public static void a(String msg)
    {
        LogUtil.e(msg);
    }

    public static void b(String msg)
    {
        LogUtil.i(msg);
    }

    public static void c(String msg)
    {
        LogUtil.d(msg);
    }
}
