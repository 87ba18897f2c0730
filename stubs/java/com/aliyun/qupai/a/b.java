package com.aliyun.qupai.a;

import android.content.Context;

/*
 * Stand-in for the video SDK's import factory (shrunk name as the app calls it).
 */
public class b {
    public static a a(Context context) {
        return new a(context.getApplicationContext());
    }
}
