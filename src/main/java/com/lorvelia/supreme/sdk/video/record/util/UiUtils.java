package com.lorvelia.supreme.sdk.video.record.util;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread helper.
 */
public class UiUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            MAIN.post(runnable);
        }
    }
}
