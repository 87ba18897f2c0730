package com.lorvelia.tianeye.util;

/**
 * Logger's helpers under the names that their other callers use.
 */
public class Utils extends Logger {

    public static void logd(String tag, String msg) {
        debug(tag, msg);
    }

    public static String encodeToLowerCase(String s) {
        return hash(s);
    }
}
