package com.obtenor.tmui.common.pickerview.wheelview.listener;

/**
 * Told the position a wheel settles on after the user turned it.
 */
public interface OnWheelSelectListener {

    void onItemSelected(int position);
}
