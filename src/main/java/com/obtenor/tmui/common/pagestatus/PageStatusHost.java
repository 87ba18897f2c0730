/*
 * Combines the setter, event hooks, options and view lookups into one page interface. It
 * implements showStatus, getStatusView and findViewInPage by forwarding to the PageStatusManager
 * from getStatusController. When that controller is null, showing a status does nothing and the
 * lookups return null, so a host without a controller stays inert instead of failing.
 */
package com.obtenor.tmui.common.pagestatus;

import android.view.View;

import androidx.annotation.Nullable;

public interface PageStatusHost extends
        PageStatusSetter,
        PageEventListener,
        PageStatusOptions,
        PageViewFinder {

    @Override
    default void showStatus(int statusType) {
        PageStatusManager controller = getStatusController();
        if (controller != null) {
            controller.setStatus(statusType);
        }
    }

    PageStatusManager getStatusController();

    @Nullable
    @Override
    default View getStatusView(int statusType) {
        PageStatusManager controller = getStatusController();
        if (controller != null) {
            return controller.getStatusView(statusType);
        }
        return null;
    }

    @Nullable
    @Override
    default View findViewInPage(int statusType, int resId) {
        PageStatusManager controller = getStatusController();
        if (controller != null) {
            return controller.findViewInPage(statusType, resId);
        }
        return null;
    }

}
