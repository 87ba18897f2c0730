package com.lorvelia.supreme.sdk.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts.
 */
public class DateUtils2 {

    public static String formatDate(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * A time relative to now: "刚刚" within a minute, "N分钟前" within an hour, "HH:mm" today,
     * "昨天" yesterday, "MM-dd" this year, else "yyyy-MM-dd".
     */
    public static String formatTime(long millis) {
        long now = System.currentTimeMillis();
        long span = now - millis;
        if (span >= 0 && span < 60_000L) return "刚刚";
        if (span >= 0 && span < 3_600_000L) return span / 60_000L + "分钟前";
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(now);
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long dayStart = today.getTimeInMillis();
        if (millis >= dayStart) return pattern("HH:mm", millis);
        if (millis >= dayStart - 86_400_000L) return "昨天";
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(millis);
        if (time.get(Calendar.YEAR) == today.get(Calendar.YEAR)) return pattern("MM-dd", millis);
        return pattern("yyyy-MM-dd", millis);
    }

    private static String pattern(String pattern, long millis) {
        return formatDate(millis, new SimpleDateFormat(pattern, Locale.getDefault()));
    }
}
