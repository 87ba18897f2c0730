/*
 * Holds process-wide static state: a status config filled with built-in layouts, icons and texts
 * when the class loads, plus an optional global click listener. Pages that read
 * getGlobalPageStatusConfig before init see only these built-in defaults.
 */
package com.obtenor.tmui.common.pagestatus;

import androidx.annotation.Nullable;

import com.obtenor.tmui.common.R;

/**
 * 主要用于初始化 {@link PageStatusConfig} 全局配置
 */
public final class PageStatusInit {
    private static PageStatusConfig sPageStatusConfig = new PageStatusConfig();
    private static OnGlobalPageClickListener sGlobalPageClickListener;

    static {
        sPageStatusConfig.setEmptyLayoutId(R.layout.tmui_common_page_loading);
        sPageStatusConfig.setRetryLayoutId(R.layout.tmui_common_page_loading_transparent);
        sPageStatusConfig.setLoadingLayoutId(R.layout.tmui_common_page_multi_status);
        sPageStatusConfig.setErrorLayoutId(R.layout.tmui_common_page_multi_status);
        sPageStatusConfig.setNetworkLayoutId(R.layout.tmui_common_page_multi_status);

        sPageStatusConfig.setLoadingIconId(R.drawable.tmui_base_icon_no_data);
        sPageStatusConfig.setLoadingMessage("这里空空如也");
        sPageStatusConfig.setLoadingSubtitle("去其它地方逛逛吧");

        sPageStatusConfig.setErrorIconId(R.drawable.tmui_base_icon_no_internet);
        sPageStatusConfig.setErrorMessage("网络正在开小差");
        sPageStatusConfig.setErrorSubtitle("点击屏幕刷新一下吧");

        sPageStatusConfig.setNetworkIconId(R.drawable.tmui_base_icon_no_data);
        sPageStatusConfig.setNetworkTitle("服务器开小差了");
        sPageStatusConfig.setNetworkSubtitle("请稍后再重试");
    }

    public static void init(@Nullable PageStatusConfig originConfig) {
        // The field is replaced by whatever mergeFrom returns for the current config and the
        // argument, so a second init call builds on the first merge rather than on the bare
        // defaults; how a null argument is handled rests with mergeFrom.
        PageStatusInit.sPageStatusConfig = PageStatusInit.sPageStatusConfig.mergeFrom(originConfig);
    }

    /**
     * Passing null clears the listener, and the getter then returns null.
     */
    public static void setGlobalPageClickListener(@Nullable OnGlobalPageClickListener listener) {
        PageStatusInit.sGlobalPageClickListener = listener;
    }

    public static OnGlobalPageClickListener getGlobalPageClickListener() {
        return sGlobalPageClickListener;
    }

    public static PageStatusConfig getGlobalPageStatusConfig() {
        return sPageStatusConfig;
    }
}
