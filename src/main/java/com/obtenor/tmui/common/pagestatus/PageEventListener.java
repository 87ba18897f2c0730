/*
 * Optional page lifecycle and status hooks; every default is empty or returns false, so an
 * implementer overrides only the ones it needs.
 */
package com.obtenor.tmui.common.pagestatus;

import android.view.View;

public interface PageEventListener {

    default void onPageReset() {}

    default boolean isStatusHandled(int statusType) {
        return false;
    }

    default boolean isViewHandled(int statusType, View handledStatusView) {
        return false;
    }

    default void onStatusChanged(int newStatus) {}

    default void onPageShown() {}

    default void onPageHidden() {}
}
