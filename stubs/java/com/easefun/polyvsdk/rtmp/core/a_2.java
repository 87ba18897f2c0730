// Stand-in for the Polyv RTMP SDK's set-up (vendor repository only, shrunk names): a() is the SDK
// instance and a(context) its initialisation, which keeps the application context.
package com.easefun.polyvsdk.rtmp.core;

import android.content.Context;

public class a_2 {
    private static final a_2 INSTANCE = new a_2();
    private Context context;

    public static a_2 a() {
        return INSTANCE;
    }

    public void a(Context context) {
        this.context = context.getApplicationContext();
    }

    public Context getContext() {
        return context;
    }
}
