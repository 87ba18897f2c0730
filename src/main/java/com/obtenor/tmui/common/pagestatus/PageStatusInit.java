package com.obtenor.tmui.common.pagestatus;

import androidx.annotation.Nullable;

import com.obtenor.tmui.common.R;

/**
 * 主要用于初始化 {@link PageStatusConfig} 全局配置
 */
public final class PageStatusInit {
    /**
     * Holds the built-in defaults, filled by the static block before any init call.
     */
    private static PageStatusConfig sPageStatusConfig = new PageStatusConfig();
    private static OnGlobalPageClickListener sGlobalPageClickListener;

    static {
        sPageStatusConfig.setLayoutLoading(R.layout.tmui_common_page_loading);
        sPageStatusConfig.setLayoutLoadingTranslucent(R.layout.tmui_common_page_loading_transparent);
        // Empty, no-network and net-error share one layout. Only their texts and images differ.
        sPageStatusConfig.setLayoutEmpty(R.layout.tmui_common_page_multi_status);
        sPageStatusConfig.setLayoutNoNetwork(R.layout.tmui_common_page_multi_status);
        sPageStatusConfig.setLayoutNetError(R.layout.tmui_common_page_multi_status);

        sPageStatusConfig.setEmptyImage(R.drawable.tmui_base_icon_no_data);
        sPageStatusConfig.setEmptyDataTip("这里空空如也");
        sPageStatusConfig.setEmptyDataSubTip("去其它地方逛逛吧");

        sPageStatusConfig.setNoNetworkImage(R.drawable.tmui_base_icon_no_internet);
        sPageStatusConfig.setNoNetworkTip("网络正在开小差");
        sPageStatusConfig.setNoNetworkSubTip("点击屏幕刷新一下吧");

        sPageStatusConfig.setNetErrorImage(R.drawable.tmui_base_icon_no_data);
        sPageStatusConfig.setNetErrorTip("服务器开小差了");
        sPageStatusConfig.setNetErrorSubTip("请稍后再重试");
    }

    public static void init(@Nullable PageStatusConfig originConfig) {
        // Layers the caller's set values over the current global config in place, and unset fields
        // keep the defaults. Null changes nothing. Calling again layers more values on top.
        PageStatusInit.sPageStatusConfig = PageStatusInit.sPageStatusConfig.merge(originConfig);
    }

    public static void setGlobalPageClickListener(@Nullable OnGlobalPageClickListener listener) {
        PageStatusInit.sGlobalPageClickListener = listener;
    }

    public static OnGlobalPageClickListener getGlobalPageClickListener() {
        return sGlobalPageClickListener;
    }

    public static PageStatusConfig getGlobalPageStatusConfig() {
        // Returns the shared static instance, so changing it changes the global config.
        return sPageStatusConfig;
    }
}
