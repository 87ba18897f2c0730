package com.lorvelia.supreme.sdk.imageloader.util;

import android.content.Context;
import android.os.Build;

import androidx.annotation.ag;

import com.bumptech.glide.d.d;

/**
 * 无连接监听器工厂
 */
public class NoOpConnectivityFactory implements d {

    @ag
    @Override
    public com.bumptech.glide.d.c a(@ag Context context, @ag com.bumptech.glide.d.c.a listener) {
        // Every callback is empty, and the listener passed in is never notified.
        return new com.bumptech.glide.d.c() {
            @Override
            public void b() {}

            @Override
            public void c() {}

            @Override
            public void d() {}
        };
    }

    /**
     * True only for Huawei or Honor brand devices running below API level 23.
     */
    public static boolean isHuaweiLegacy() {
        return isHuawei() && Build.VERSION.SDK_INT < 23;
    }

    static boolean isHuawei() {
        String brand = Build.BRAND.toLowerCase();
        return brand.contains("huawei") || brand.contains("honor");
    }
}
