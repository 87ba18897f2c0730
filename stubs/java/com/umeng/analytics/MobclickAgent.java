// Stand-in for Umeng analytics (com.umeng, not served; its server can't be reached): a plain
// stand-in that counts the pages that are shown and reports nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private static boolean catchUncaughtExceptions = true;
    private static int resumed;

    public static void setCatchUncaughtExceptions(boolean enable) {
        catchUncaughtExceptions = enable;
    }

    public static void onResume(Context context) {
        resumed++;
    }

    public static void onPause(Context context) {
        resumed--;
    }
}
