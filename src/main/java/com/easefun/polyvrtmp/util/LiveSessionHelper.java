package com.easefun.polyvrtmp.util;

import android.content.Context;

/**
 * The live session that a channel login opens: the application it runs in.
 */
public class LiveSessionHelper {

    private static Context context;

    public static void init(Context context) {
        LiveSessionHelper.context = context.getApplicationContext();
    }
}
