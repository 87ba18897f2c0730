package com.sd.lib.utils;

/**
 * Time formatting under another name: see {@link FDateUtil#formatTime(long)}.
 */
public final class TimeUtils
{
    private TimeUtils()
    {
    }

    public static String formatTime(long time)
    {
        return FDateUtil.formatTime(time);
    }

    public static String formatTime(String time)
    {
        return FDateUtil.formatTime(FNumberUtil.getLong(time));
    }
}
