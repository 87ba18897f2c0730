package com.obtenor.tmui.common.pickerview.wheelview.adapter;

/**
 * The items of a wheel.
 */
public interface WheelAdapter {

    Object getItem(int index);

    int getItemCount();

    int indexOf(Object o);
}
