/*
 * Shared picker constants: FORMAT zero-pads to two digits (5 becomes "05"), the rest give 1-based
 * month and day, 0-23 hour and 0-59 minute bounds, plus year defaults.
 */
package com.lorvelia.view.pickerview.utils;

public class PickerContants {
    public final static String FORMAT = "%02d";

    public final static int DEFAULT_MIN_YEAR = 2015;
    public final static int MIN_MONTH = 1;
    public final static int MAX_MONTH = 12;
    public final static int MAX_HOUR = 23;
    public final static int MIN_HOUR = 0;
    public final static int MIN_MINUTE = 0;
    public final static int MAX_MINUTE = 59;
    public final static int MIN_DAY = 1;
    public final static int YEAR_COUNT = 50;// 默认年数

}
