package com.lorvelia.tianeye.util;

import android.util.Log;

import com.lorvelia.tianeye.TianEye;

import java.util.HashMap;
import java.util.Map;

/**
 *   日志接口，封装日志打印行为，按 LogBehavior 开启与关闭
 *   日志内容支持按注册的字符串进行替换
 */
public class Logger{
    public static final String LOG_TAG_BASE = "TianeyeSDK.";
    private static final HashMap<String, String> stringsToReplace = new HashMap<String, String>();
    public static synchronized void registerStringToReplace(String original, String replace) {
        stringsToReplace.put(original, replace);
    }

    /**
     * The message is formatted before the checks, so an empty tag or an empty formatted result is
     * dropped silently.
     */
    public static void log(LogBehavior behavior, String tag, String format, Object... args) {
        if (TianEye.isLoggingBehaviorEnabled(behavior)) {
            String string = String.format(format, args);

            if (tag == null || tag.length() == 0 || string == null || string.length() == 0) {
                return;
            }

            if (string.length() <= 3 * 1024) {
                log(behavior, Log.DEBUG, tag, string);
            } else {
                // Need to break the message up into chunks so it is not truncated.
                while (string.length() > 3 * 1024) {
                    // Example: a 7000-character message is printed as 3072, 3072 and 856
                    // characters, all under the same tag.
                    String subString = string.substring(0, 3 * 1024);
                    string = string.substring(3 * 1024);
                    log(behavior, Log.DEBUG, tag, subString);
                }
                log(behavior, Log.DEBUG, tag, string);
            }
        }
    }

    public static void log(LogBehavior behavior, int priority, String tag, String string) {
        if (TianEye.isLoggingBehaviorEnabled(behavior)) {
            string = replaceStrings(string);
            // The prefix is added only once, so tags that already carry it are not doubled.
            if (!tag.startsWith(LOG_TAG_BASE)) {
                tag = LOG_TAG_BASE + tag;
            }
            Log.println(priority, tag, string);

            // Print the call stack for developer errors.
            if (behavior == LogBehavior.DEVELOPER_ERRORS) {
                new Exception().printStackTrace();
            }
        }
    }

    private static synchronized String replaceStrings(String string) {
        // Replacements run in HashMap order, which is unspecified, so overlapping keys can give
        // different results.
        for (Map.Entry<String, String> entry : stringsToReplace.entrySet()) {
            string = string.replace(entry.getKey(), entry.getValue());
        }
        return string;
    }
}
