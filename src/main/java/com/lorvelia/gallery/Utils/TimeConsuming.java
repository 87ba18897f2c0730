/*
 * Times a code span: start() stores the current millisecond clock in one shared static field, and
 * end(tag) logs the elapsed milliseconds.
 */
package com.lorvelia.gallery.Utils;

import android.util.Log;

public class TimeConsuming {
    private static long sStartTime;

    //开始计时
    public static void start() {
        sStartTime = System.currentTimeMillis();
    }

    //结束计时,统计代码耗时
    public static void end(String tag) {
        Log.e("TimeConsuming", "end() ben>> " + " with: tag = [" + tag + "] 耗时：" + (System.currentTimeMillis() - sStartTime));
    }

}
