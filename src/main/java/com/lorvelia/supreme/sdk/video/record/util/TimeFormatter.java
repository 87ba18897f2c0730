package com.lorvelia.supreme.sdk.video.record.util;

/**
 * Note:视频时长格式化
 */
public class TimeFormatter {
    /**
     * Produces seconds within the minute padded to two digits, then a colon and the tenths of a
     * second, after any hours and minutes. For example, 5300 ms gives "05:3" and 65300 ms "01:05:3".
     */
    public static String formatDuration(long ms) {
        long f = 1000;
        long s = 60;
        long m = 60;
        long s1 = (ms / f) % s;
        long m1 = (ms / f / s) % m;
        long h1 = (ms / f / s / m);

        StringBuilder res = new StringBuilder();

        if (h1 > 0) {
            res.append(h1).append(":");
        }
        if (h1 > 0 || m1 > 0) {
            if (m1 <= 9) {
                res.append("0");
            }
            res.append(m1).append(":");
        }
        if (s1 <= 9) {
            res.append("0");
        }
        res.append(s1);
        res.append(":");

        res.append(String.valueOf((ms % f) / 100));
        return res.toString();
    }
}
