/*
 * Called with the status type and the view that was clicked.
 */
package com.obtenor.tmui.common.pagestatus;

import android.view.View;

public interface PageClickListener{
    void onPageClick(int statusType, View clickSource);
}
