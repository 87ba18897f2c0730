package com.obtenor.tmui.common.pickerview.listener;

import java.util.Date;

/**
 * Told the time that a time picker's wheels show each time the user turns one.
 */
public interface OnDateChangeListener {

    void onDateChanged(Date date);
}
