/*
 * Initializes the RTMP SDK with the application context at process start, then calls onPostInit,
 * an empty hook subclasses can override.
 */
package com.easefun.polyvrtmp;

import android.app.Application;

public class RtmpApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        initSdk();
        onPostInit();
    }

    /**
     * 初始化sdk
     */
    public void initSdk() {
        com.easefun.polyvsdk.rtmp.core.a_2.a().a(getApplicationContext());
    }

    /**
     * sdk初始化后调用
     */
    public void onPostInit() {
    }
}
