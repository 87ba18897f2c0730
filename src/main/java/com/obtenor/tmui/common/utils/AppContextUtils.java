package com.obtenor.tmui.common.utils;

import android.content.Context;

/**
 * Holds the application context for the kit's toasts; the application sets it when it starts.
 */
public class AppContextUtils {

    private static Context context;

    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
