/*
 * Routes SDK log output to android.util.Log, gated per LogBehavior by
 * TianeyeSdk.isLoggingBehaviorEnabled. logFormatted formats the message and splits it into pieces
 * of at most 3072 characters for printLog, which substitutes registered replacement strings,
 * forces the "TianeyeSDK." tag prefix and prints. The replacement map is shared static state; its
 * writer and reader are both static synchronized, so they lock the same class monitor.
 */
package com.lorvelia.tianeye.util;

import android.util.Log;

import com.lorvelia.tianeye.TianeyeSdk;

import java.util.HashMap;
import java.util.Map;

public class TianeyeLog {
    private static final HashMap<String, String> replacements = new HashMap<>();

    public static final String LOG_PREFIX = "TianeyeSDK.";

    public static synchronized void putReplacement(String old, String replacement) {
        replacements.put(old, replacement);
    }

    public static void logFormatted(LogBehavior behavior, String tag, String format, Object... args) {
        // Formatting runs only after the behavior check, so disabled behaviors never call
        // String.format.
        if (TianeyeSdk.isLoggingBehaviorEnabled(behavior)) {
            String s = String.format(format, args);
            if (tag == null || tag.length() == 0 || s == null || s.length() == 0) {
                return;
            }
            if (s.length() <= 3 * 1024) {
                printLog(behavior, Log.DEBUG, tag, s);
            } else {
                // A 7000-character message prints as pieces of 3072, 3072 and 856 characters; one
                // of exactly 6144 prints as two full pieces with no empty tail.
                while (s.length() > 3 * 1024) {
                    String tmpRet = s.substring(0, 3 * 1024);
                    s = s.substring(3 * 1024);
                    printLog(behavior, Log.DEBUG, tag, tmpRet);
                }
                printLog(behavior, Log.DEBUG, tag, s);
            }
        }
    }

    public static void printLog(LogBehavior behavior, int priority, String tag, String string) {

        if (TianeyeSdk.isLoggingBehaviorEnabled(behavior)) {
            // Replace any string mentioned in replacement map
            string = applyReplacements(string);

            // Tags that already carry the prefix are left alone, so it is never doubled.
            if (!tag.startsWith(LOG_PREFIX)) {
                tag = LOG_PREFIX + tag;
            }

            Log.println(priority, tag, string);

            if (behavior == LogBehavior.DEVELOPER_ERRORS) {
                // Print stack trace
                new Exception().printStackTrace();
            }
        }
    }

    private static synchronized String applyReplacements(String string) {
        // HashMap iteration order is unspecified, so when replacement keys overlap, the result can
        // depend on which entry is applied first.
        for (Map.Entry<String, String> entry : replacements.entrySet()) {
            string = string.replace(entry.getKey(), entry.getValue());
        }

        return string;
    }
}
