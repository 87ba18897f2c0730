package com.sd.lib.utils;

/**
 * Time formatting (shrunk names) over {@link FDateUtil}.
 */
public final class c
{
    private c()
    {
    }

    /** duration as mm:ss */
    public static String m(long millis)
    {
        return FDateUtil.formatDuring2mmss(millis);
    }

    /** time for a list */
    public static String x(long time)
    {
        return FDateUtil.formatTime(time);
    }
}
