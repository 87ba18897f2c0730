package com.sd.lib.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats durations and past times.
 */
public class FDateUtil
{
    public static final long MILLIS_MINUTE = 60 * 1000;
    public static final long MILLIS_HOUR = 60 * MILLIS_MINUTE;
    public static final long MILLIS_DAY = 24 * MILLIS_HOUR;

    protected FDateUtil()
    {
    }

    /** A duration as mm:ss (minutes may pass 59), e.g. 65000 gives 01:05. */
    public static String formatDuring2mmss(long millis)
    {
        if (millis < 0)
            millis = 0;
        final long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * How long ago a time was, from now: "刚刚" under a minute, then minutes, hours, days (under
     * a month), else the date yyyy-MM-dd. A time in seconds (under 10^12) is taken as seconds.
     */
    public static String formatDuringFrom(long time)
    {
        if (time < 1000000000000L)
            time *= 1000;
        final long during = System.currentTimeMillis() - time;
        if (during < MILLIS_MINUTE)
            return "刚刚";
        if (during < MILLIS_HOUR)
            return during / MILLIS_MINUTE + "分钟前";
        if (during < MILLIS_DAY)
            return during / MILLIS_HOUR + "小时前";
        if (during < 30 * MILLIS_DAY)
            return during / MILLIS_DAY + "天前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(time));
    }

    public static String formatDuringFrom(String time)
    {
        return formatDuringFrom(FNumberUtil.getLong(time));
    }

    /**
     * A time for a list: HH:mm today, "昨天 HH:mm" yesterday, MM-dd this year, else yyyy-MM-dd.
     */
    public static String formatTime(long time)
    {
        if (time < 1000000000000L)
            time *= 1000;
        final Calendar now = Calendar.getInstance();
        final Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        final String pattern;
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR))
            pattern = "yyyy-MM-dd";
        else if (now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR))
            pattern = "HH:mm";
        else if (now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR) == 1)
            pattern = "昨天 HH:mm";
        else
            pattern = "MM-dd";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(time));
    }
}
