/*
 * Debounces taps using two process-wide static timestamps, so every caller in the app shares the
 * same 500 ms window.
 */
package com.lorvelia.supreme.sdk.video.record.control;

public class ClickThrottle {
    public static final int DEBOUNCE_INTERVAL_MS = 500;
    private static long lastClickTime = 0;
    private static long lastPlayClickTime = 0;

    public static boolean isFastClick() {
        long currentTime = System.currentTimeMillis();
        // Example: stamps at 1000 and 1400 ms give 400 < 500, so the second tap is fast; the stamp
        // still moves to 1400.
        boolean isFast = currentTime - lastClickTime < DEBOUNCE_INTERVAL_MS;
        lastClickTime = currentTime;
        lastPlayClickTime = currentTime;
        return isFast;
    }

    public static boolean isFastPlayClick() {
        long currentTime = System.currentTimeMillis();
        boolean isFast = currentTime - lastPlayClickTime < DEBOUNCE_INTERVAL_MS;
        lastClickTime = currentTime;
        return false;
    }
}
