/*
 * Lets a page drive its status views by supplying only a TMUIPageStatusManager. The default
 * methods here pass status changes and view lookups to that manager, and they do nothing or return
 * null while it is null.
 */
package com.obtenor.tmui.common.pagestatus;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * 定义页面多种状态规范
 */
public interface IPageStatus extends IPageStatusConfig, IPageStatusBehavior, IPageStatusClick, IPageStatusView {

    /**
     * 页面状态管理类
     *
     * @return {@link TMUIPageStatusManager}
     */
    TMUIPageStatusManager getTMUIPageStatusManager();

    /**
     * A status set before the manager exists is silently dropped, so the implementer must create
     * the manager first.
     */
    @Override
    default void showCustomStatusView(int state) {
        TMUIPageStatusManager tmuiPageStatusManager = getTMUIPageStatusManager();
        if (tmuiPageStatusManager != null) {
            tmuiPageStatusManager.setStatus(state);
        }
    }

    @Nullable
    @Override
    default View getStatusView(int state) {
        TMUIPageStatusManager tmuiPageStatusManager = getTMUIPageStatusManager();
        return tmuiPageStatusManager != null ? tmuiPageStatusManager.getStatusView(state) : null;
    }

    @Nullable
    @Override
    default View findViewByStatusAndId(int status, @IdRes int viewId) {
        TMUIPageStatusManager tmuiPageStatusManager = getTMUIPageStatusManager();
        return tmuiPageStatusManager != null ? tmuiPageStatusManager.findViewByStatusAndId(status, viewId) : null;
    }
}
