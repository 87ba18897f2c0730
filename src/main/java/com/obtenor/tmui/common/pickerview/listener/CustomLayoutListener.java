package com.obtenor.tmui.common.pickerview.listener;

import android.view.View;

/**
 * Given a picker's own layout, once inflated, to set up its views.
 */
public interface CustomLayoutListener {

    void customLayout(View v);
}
