/*
 * Measures elapsed wall-clock time: start records one shared static timestamp, and end2 logs the
 * milliseconds since then under the given tag.
 */
package com.lorvelia.gallery.timing;

import android.util.Log;

public class TimeLogger {
    private static long startTime;

    public static void start(){
        startTime = System.currentTimeMillis();
    }
    public static void end2(String tag){
        Log.e("TimeConsuming", "end() max>>  with: tag = [" + tag + "]" + " 耗时："+String.valueOf(System.currentTimeMillis() - startTime));
    }
}
