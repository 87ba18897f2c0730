package com.obtenor.tmui.common.pagestatus;

import android.view.View;

/**
 * Hears every tap on a status view of any page first; onIntercept answers true to stop the page
 * from handling it.
 */
public interface OnGlobalPageClickListener {

    void onPageClick(int status, View view);

    boolean onIntercept(int status, View view);
}
