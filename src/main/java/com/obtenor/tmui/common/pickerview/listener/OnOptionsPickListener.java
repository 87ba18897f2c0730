package com.obtenor.tmui.common.pickerview.listener;

import android.view.View;

/**
 * Told the positions that the user confirmed in an options picker, one per column.
 */
public interface OnOptionsPickListener {

    void onOptionsPick(int[] options, View v);
}
