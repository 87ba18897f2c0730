package com.obtenor.tmui.common.pagestatus;

import android.view.View;

/**
 * Taps on a status view. The two checks answer true when the page handled the tap itself; the
 * other hooks do nothing unless the page overrides them.
 */
public interface IPageStatusClick {

    default boolean onStatusPageClick(int status, View view) {
        return false;
    }

    default boolean onRetryStatusClick(int status) {
        return false;
    }

    default void onNetErrorViewClick() {
    }

    default void onNoNetErrorViewClick() {
    }

    default void onEmptyViewClick() {
    }

    default void onCustomStatusViewClick(int status) {
    }
}
