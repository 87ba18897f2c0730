package com.obtenor.tmui.common.pagestatus;

/**
 * Switches the page between its states: 1 loading, 3 empty, 5 net error, 6 the content.
 */
public interface IPageStatusBehavior {

    void showCustomStatusView(int state);

    default void showLoadView() {
        showCustomStatusView(1);
    }

    default void showEmptyView() {
        showCustomStatusView(3);
    }

    default void showNetErrorView() {
        showCustomStatusView(5);
    }

    default void showNormalView() {
        showCustomStatusView(6);
    }
}
