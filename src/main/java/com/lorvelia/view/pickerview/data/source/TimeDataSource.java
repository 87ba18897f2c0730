/*
 * Supplies the bounds of each picker column, where each bound can depend on the values already
 * chosen in the larger units before it, plus the calendar the picker starts from.
 */
package com.lorvelia.view.pickerview.data.source;

import com.lorvelia.view.pickerview.data.WheelCalendar;

/**
 * 提供日期选择各项的取值范围。
 */
public interface TimeDataSource {

    int getMaxYear();

    int getMinYear();

    //item的月份从1~12
    int getMaxMonth(int currentYear);

    int getMinMonth(int currentYear);

    //item的日期从1~31
    int getMaxDay(int currentYear, int currentMonth);

    int getMinDay(int currentYear, int currentMonth);

    int getMaxHour(int currentYear, int currentMonth, int currentDay);

    int getMinHour(int currentYear, int currentMonth, int currentDay);

    int getMaxMinute(int currentYear, int currentMonth, int currentDay, int currentHour);

    int getMinMinute(int currentYear, int currentMonth, int currentDay, int currentHour);
    /**
     * Each isMin check takes the chosen values up to and including the unit it tests.
     */
    boolean isMinYear(int currentYear);
    boolean isMinMonth(int currentYear, int currentMonth);

    boolean isMinDay(int currentYear, int currentMonth, int currentDay);
    boolean isMinHour(int currentYear, int currentMonth, int currentDay, int currentHour);
    /**
     * A WheelCalendar built from 0 reports isNoRange() with all fields 0.
     */
    WheelCalendar getDefaultCalendar();
}
