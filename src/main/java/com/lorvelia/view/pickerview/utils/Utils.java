/*
 * Static helpers that compare a WheelCalendar with a leading run of values and hide views.
 */
package com.lorvelia.view.pickerview.utils;

import android.view.View;

import com.lorvelia.view.pickerview.data.WheelCalendar;

public class Utils {
    public static boolean isTimeEquals(WheelCalendar calendar, int... data) {
        // The argument count sets how many leading fields are compared, from year alone up to year
        // through hour. For example, (2020, 5) checks only year and month. No arguments or five or
        // more return false, and minute is never compared.
        switch (data.length) {
            case 1:
                return calendar.year == data[0];
            case 2:
                return calendar.year == data[0] && calendar.month == data[1];
            case 3:
                return calendar.year == data[0] && calendar.month == data[1] && calendar.day == data[2];
            case 4:
                return calendar.year == data[0] && calendar.month == data[1] && calendar.day == data[2] && calendar.hour == data[3];
            default:
                return false;
        }
    }
    public static void hideViews(View... view) {
        for (int i = 0; i < view.length; i++) {
            view[i].setVisibility(View.GONE);
        }
    }
}
