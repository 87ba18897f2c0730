package com.sd.lib.utils;

/**
 * Number parsing (shrunk names) over {@link FNumberUtil}.
 */
public final class o
{
    private o()
    {
    }

    /** getInt */
    public static int a(String value, int defaultValue)
    {
        return FNumberUtil.getInt(value, defaultValue);
    }

    /** getDouble */
    public static double a(String value, double defaultValue)
    {
        return FNumberUtil.getDouble(value, defaultValue);
    }

    /** getLong, 0 by default */
    public static long b(String value)
    {
        return FNumberUtil.getLong(value);
    }
}
