/*
 * Gives names to fixed status numbers: 3 loading, 1 empty, 5 network error, 4 server error, and 6
 * content, which showContent and showContentOnly both send.
 */
package com.obtenor.tmui.common.pagestatus;

public interface PageStatusSetter {

    void showStatus(int statusType);

    default void showLoading() {
        showStatus(3);
    }

    default void showContent() {
        showStatus(6);
    }

    default void showEmpty() {
        showStatus(1);
    }

    default void showContentOnly() {
        showStatus(6);
    }

    default void showNetworkError() {
        showStatus(5);
    }

    default void showServerError() {
        showStatus(4);
    }
}
