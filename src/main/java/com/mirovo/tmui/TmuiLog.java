package com.mirovo.tmui;

import android.util.Log;

/**
 * The UI kit's log, under one tag prefix.
 */
public class TmuiLog {

    public static void e(String tag, String msg) {
        Log.e("TMUI_" + tag, msg);
    }
}
