/*
 * Default hooks a page can override; as given, the status feature and its click handling are on,
 * and there is no custom config or root container.
 */
package com.obtenor.tmui.common.pagestatus;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * 页面状态配置
 */
public interface IPageStatusConfig {

    default PageStatusConfig onCreatePageStatusConfig() {
        return null;
    }

    /**
     * 页面状态是否可用
     */
    default boolean pageStatusEnable() {
        return true;
    }

    /**
     * 页面状态点击功能是否可用
     */
    default boolean pageStatusClickEnable() {
        return true;
    }

    /**
     * page status 容器
     */
    @Nullable
    default View getPageStatusRootView() {
        return null;
    }

    /**
     * 状态 5 与 4 为可重试状态
     */
    default boolean isRetryStatus(int status) {
        // Example: isRetryStatus(4) and isRetryStatus(5) return true, and isRetryStatus(3) returns
        // false.
        return status == 5 || status == 4;
    }

}
