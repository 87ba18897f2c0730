package com.raltedex.live.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats the month of a time for the earnings screen, such as 2024年05月.
 */
public class TimeFormatter
{
    public static String formatTime(long timeMillis)
    {
        return new SimpleDateFormat("yyyy年MM月", Locale.getDefault()).format(new Date(timeMillis));
    }
}
