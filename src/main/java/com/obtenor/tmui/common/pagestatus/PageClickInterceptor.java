/*
 * A click listener that can also claim a status page click; the default returns false and claims
 * nothing.
 */
package com.obtenor.tmui.common.pagestatus;

import android.view.View;

public interface PageClickInterceptor extends PageClickListener{
    default boolean interceptPageClick(int statusType, View clickSource) {
        return false;
    }
}
