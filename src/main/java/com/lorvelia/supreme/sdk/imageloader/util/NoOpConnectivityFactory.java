/*
 * Supplies Glide with a connectivity monitor whose start, stop and destroy callbacks do nothing,
 * so the given listener is never called. A separate static brand and API-level check is offered
 * alongside it.
 */
package com.lorvelia.supreme.sdk.imageloader.util;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.ConnectivityMonitor;
import com.bumptech.glide.manager.ConnectivityMonitorFactory;

/**
 * 无连接监听器工厂
 */
public class NoOpConnectivityFactory implements ConnectivityMonitorFactory {

    @NonNull
    @Override
    public ConnectivityMonitor build(@NonNull Context context, @NonNull ConnectivityMonitor.ConnectivityListener listener) {
        return new ConnectivityMonitor() {
            @Override
            public void onStart() {}

            @Override
            public void onStop() {}

            @Override
            public void onDestroy() {}
        };
    }

    public static boolean isHuaweiLegacy() {
        return isHuawei() && Build.VERSION.SDK_INT < 23;
    }

    static boolean isHuawei() {
        // Brand is lowercased first so the substring match ignores case.
        String brand = Build.BRAND.toLowerCase();
        return brand.contains("huawei") || brand.contains("honor");
    }
}
