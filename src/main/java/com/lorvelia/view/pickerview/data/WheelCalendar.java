/*
 * Splits epoch milliseconds into year, 1-based month, day, 24-hour hour and minute in the default
 * time zone; a time of 0 instead sets noRange and leaves every field at 0.
 */
package com.lorvelia.view.pickerview.data;

import java.util.Calendar;

/**
 * 日期选择时处理数据的类
 */
public class WheelCalendar{
    public int year, month, day, hour, minute;
    private boolean noRange;
    public WheelCalendar(long time) {
        initData(time);
    }

    private void initData(long time) {
        if (time == 0) {
            noRange = true;
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.setTimeInMillis(time);
        year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, so adding 1 gives 1 to 12.
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hour = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);
    }

    public boolean isNoRange() {
        return noRange;
    }
}
