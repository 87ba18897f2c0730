package com.easefun.polyvrtmp.util;

import java.util.Locale;

public class TimeUtils {

    /**
     * A duration as hours, minutes and seconds: 65,000 ms gives "00:01:05".
     */
    public static String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }
}
