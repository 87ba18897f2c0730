// Stand-in for the RongCloud IM library's logger (io.rong.common): writes to the Android log.
package io.rong.common;

import android.util.Log;

public class RLog {
    public static int e(String tag, String message) {
        return Log.e(tag, message);
    }
}
