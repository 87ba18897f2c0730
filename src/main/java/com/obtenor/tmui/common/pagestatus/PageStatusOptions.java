/*
 * Per-page options with defaults: no empty view, no config, keep content, animate, and types 4 and
 * 5 (server and network error in PageStatusSetter) counted as errors.
 */
package com.obtenor.tmui.common.pagestatus;

import android.view.View;

import androidx.annotation.Nullable;

public interface PageStatusOptions {

    @Nullable
    default View getEmptyView() {
        return null;
    }

    default boolean isErrorStatus(int statusType) {
        return statusType == 4
                || statusType == 5;
    }

    /**
     * 配置信息
     */
    default PageStatusConfig getStatusConfig() {
        return null;
    }

    default boolean shouldKeepContent() {
        return true;
    }

    default boolean shouldAnimate() {
        return true;
    }
}
