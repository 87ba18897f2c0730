/*
 * Process-wide defaults for status pages: a static config filled in the static block with built-in
 * layouts, icons and texts, plus an optional default click interceptor. mergeDefaultConfig layers
 * overrides onto that same object in place. getDefaultConfig hands out the live instance, so
 * changes made through it reach every later reader.
 */
package com.obtenor.tmui.common.pagestatus;

import androidx.annotation.Nullable;

import com.obtenor.tmui.common.R;

public final class PageStatusDefaults {
    private static PageStatusConfig defaultConfig = new PageStatusConfig();

    private static PageClickInterceptor defaultInterceptor;

    static {
        // Types 3, 4 and 5 share one multi-status layout and differ only in the texts and icon
        // PageStatusLayout fills in.
        defaultConfig.setEmptyLayoutId(R.layout.tmui_common_page_loading);
        defaultConfig.setRetryLayoutId(R.layout.tmui_common_page_loading_transparent);
        defaultConfig.setLoadingLayoutId(R.layout.tmui_common_page_multi_status);
        defaultConfig.setErrorLayoutId(R.layout.tmui_common_page_multi_status);
        defaultConfig.setNetworkLayoutId(R.layout.tmui_common_page_multi_status);

        defaultConfig.setLoadingIconId(R.drawable.tmui_base_icon_no_data);
        defaultConfig.setLoadingMessage("这里空空如也");
        defaultConfig.setLoadingSubtitle("去其它地方逛逛吧");

        defaultConfig.setErrorIconId(R.drawable.tmui_base_icon_no_internet);
        defaultConfig.setErrorMessage("网络正在开小差");
        defaultConfig.setErrorSubtitle("点击屏幕刷新一下吧");

        defaultConfig.setNetworkIconId(R.drawable.tmui_base_icon_no_data);
        defaultConfig.setNetworkTitle("服务器开小差了");
        defaultConfig.setNetworkSubtitle("请稍后再重试");
    }

    public static void mergeDefaultConfig(@Nullable PageStatusConfig defaultConfig) {
        // mergeFrom returns this, so the assignment keeps the same object; a null argument leaves
        // the defaults unchanged.
        PageStatusDefaults.defaultConfig = PageStatusDefaults.defaultConfig.mergeFrom(defaultConfig);
    }

    /**
     * Passing null clears the interceptor.
     */
    public static void setDefaultInterceptor(@Nullable PageClickInterceptor interceptor) {
        PageStatusDefaults.defaultInterceptor = interceptor;
    }

    public static PageClickInterceptor getDefaultInterceptor() {
        return defaultInterceptor;
    }

    public static PageStatusConfig getDefaultConfig() {
        return defaultConfig;
    }
}
