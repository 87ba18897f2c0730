package com.obtenor.tmui.common.pickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * Told the time that the user confirmed in a time picker.
 */
public interface OnTimeSelectListener {

    void onTimeSelect(Date date, View v);
}
