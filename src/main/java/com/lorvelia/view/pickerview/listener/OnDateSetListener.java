package com.lorvelia.view.pickerview.listener;

import com.lorvelia.view.pickerview.TimePickerDialog;

/**
 * The callback used to indicate the user is done filling in the date.
 */
public interface OnDateSetListener {
    /**
     * @param timeInMillis 选择的时间毫秒数
     */
    void onDateSet(TimePickerDialog timePickerDialog, long timeInMillis);
}
