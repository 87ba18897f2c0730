package com.lorvelia.supreme.sdk.video.record.util;

/**
 * Note:视频时长格式化
 */
public class TimeFormatter {
    /**
     * Produces seconds within the minute padded to two digits, then a colon and the first digit of
     * what remains. For example, 5300 ms gives "05:3".
     */
    public static String formatDuration(long ms) {
        long f = 1000;
        long s = 60;
        long m = 60;
        long s1 = (ms / f) % s;
        long m1 = (ms / f / s) % m;
        long h1 = (ms / f / s / m);

        StringBuilder res = new StringBuilder();

        if (s1 <= 9) {
            res.append("0");
        }
        res.append(s1);
        res.append(":");

        res.append(String.valueOf((int) (ms - s1 * 1000f)).substring(0, 1));
        return res.toString();
    }
}
