/*
 * Drives five numeric wheels for year, month, day, hour and minute, keeping each wheel's range
 * within the bounds DateHelper derives from the config. A wheel's current item is an offset from
 * that wheel's minimum, so a selected value is item plus minimum, and each lower minimum depends
 * on the values above it. Setup runs top-down from the default time; after that, a change to a
 * wheel rebuilds the adapters of the wheels below it through the change listeners. Wheels hidden
 * for the config's Type are not rebuilt, but the getters still read their items.
 */
package com.lorvelia.view.pickerview;

import android.content.Context;
import android.view.View;

import com.lorvelia.view.R;
import com.lorvelia.view.pickerview.adapter.NumericWheelAdapter;
import com.lorvelia.view.pickerview.config.PickerConfig;
import com.lorvelia.view.pickerview.data.source.DateHelper;
import com.lorvelia.view.pickerview.utils.WheelUtils;
import com.lorvelia.view.pickerview.wheel.OnWheelChangedListener;
import com.lorvelia.view.pickerview.wheel.WheelView;

import java.util.Calendar;

public class TimeWheelController {


    WheelView yearWheel, monthWheel, dayWheel, hourWheel, minuteWheel;

    NumericWheelAdapter yearAdapter, monthAdapter, dayAdapter, hourAdapter, minuteAdapter;

    PickerConfig config;
    Context context;
    /**
     * Supplies the min and max for each level and the default time, all from config.
     */
    DateHelper dateHelper;


    /**
     * Builds everything at once, so the view must already hold the five wheel ids.
     */
    public TimeWheelController(View view, PickerConfig config) {
        this.config = config;
        this.dateHelper = new DateHelper(config);
        context = view.getContext();
        setupViews(view);
    }

    /**
     * Order matters: each setup step reads the selections of the wheels placed before it, e.g.
     * setupDay needs the year and month already set.
     */
    public void setupViews(View root) {
        bindViews(root);
        setupYear();
        setupMonth();
        setupDay();
        setupHour();
        setupMinute();
    }

    void bindViews(View rootView) {
        yearWheel = rootView.findViewById(R.id.year);
        monthWheel = rootView.findViewById(R.id.month);
        dayWheel = rootView.findViewById(R.id.day);
        hourWheel = rootView.findViewById(R.id.hour);
        minuteWheel = rootView.findViewById(R.id.minute);

        // Only these five types hide wheels; any other type leaves all five visible.
        switch (config.type) {
            case YEAR_MONTH:
                WheelUtils.hideViews(dayWheel, hourWheel, minuteWheel);
                break;
            case HOURS_MINS:
                WheelUtils.hideViews(yearWheel, monthWheel, dayWheel);
                break;
            case MONTH_DAY_HOUR_MIN:
                WheelUtils.hideViews(yearWheel);
                break;
            case YEAR_MONTH_DAY:
                WheelUtils.hideViews(hourWheel, minuteWheel);
                break;
            case YEAR:
                WheelUtils.hideViews(monthWheel, dayWheel, hourWheel, minuteWheel);
                break;
        }


        // Changes cascade down: the year wheel rebuilds months, days, hours and minutes, the month
        // wheel days onward, the day wheel hours and minutes, and the hour wheel minutes. Minute
        // changes rebuild nothing.
        yearWheel.addChangingListener(yearChangeListener);
        yearWheel.addChangingListener(monthChangeListener);
        yearWheel.addChangingListener(dayChangeListener);
        yearWheel.addChangingListener(hourChangeListener);

        monthWheel.addChangingListener(monthChangeListener);
        monthWheel.addChangingListener(dayChangeListener);
        monthWheel.addChangingListener(hourChangeListener);

        dayWheel.addChangingListener(dayChangeListener);
        dayWheel.addChangingListener(hourChangeListener);

        hourWheel.addChangingListener(hourChangeListener);
    }


    void setupYear() {
        int minYear = dateHelper.getMinYear();
        int maxYear = dateHelper.getMaxYear();
        // Items run from minYear to maxYear, so minYear 2000 and default year 2010 select item 10.
        yearAdapter = new NumericWheelAdapter(context, minYear, maxYear, "%02d", config.yearLabel);
        yearAdapter.setConfig(config);
        yearWheel.setViewAdapter(yearAdapter);

        int current = dateHelper.getDefaultTime().year;
        yearWheel.setCurrentItem(current - minYear);
    }

    void setupMonth() {
        // The month range is built for the selected year first, then the default month becomes an
        // offset: min month 3 and default 5 select item 2.
        updateMonths();
        int year = getSelectedYear();
        int minMonth = dateHelper.getMinMonth(year);
        monthWheel.setCurrentItem(dateHelper.getDefaultTime().month - minMonth);
        // Month, day, hour and minute wheels follow config.cyclic; the year wheel does not.
        monthWheel.setCyclic(config.cyclic);
    }

    void setupDay() {
        updateDays();
        int year = getSelectedYear();
        int month = getSelectedMonth();

        int minDay = dateHelper.getMinDay(year, month);
        int selectDay = dateHelper.getDefaultTime().day;
        dayWheel.setCurrentItem(selectDay  - minDay);
        dayWheel.setCyclic(config.cyclic);
    }

    void setupHour() {
        updateHours();
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        int minHour = dateHelper.getMinHour(year, month, day);
        int selectHour =dateHelper.getDefaultTime().hour;
        hourWheel.setCurrentItem(selectHour  - minHour);
        hourWheel.setCyclic(config.cyclic);
    }

    void setupMinute() {
        updateMinutes();
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        int hour = getSelectedHour();
        int minHour = dateHelper.getMinMinute(year, month, day,hour);
        int selectMinute =dateHelper.getDefaultTime().minute;
        minuteWheel.setCurrentItem(selectMinute  - minHour);
        minuteWheel.setCyclic(config.cyclic);
    }

    /**
     * Each listener ignores the old and new items and rebuilds the next wheel down from the
     * current selections.
     */
    OnWheelChangedListener yearChangeListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateMonths();
        }
    };

    OnWheelChangedListener monthChangeListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateDays();
        }
    };

    OnWheelChangedListener dayChangeListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateHours();
        }
    };

    OnWheelChangedListener hourChangeListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateMinutes();
        }
    };

    void updateMonths() {
        // A hidden wheel gets no adapter and no reset.
        if (monthWheel.getVisibility() == View.GONE) {
            return;
        }
        int selectYear = getSelectedYear();
        int minMonth = dateHelper.getMinMonth(selectYear);
        int maxMonth = dateHelper.getMaxMonth(selectYear);
        monthAdapter = new NumericWheelAdapter(context, minMonth, maxMonth, "%02d", config.monthLabel);
        monthAdapter.setConfig(config);
        monthWheel.setViewAdapter(monthAdapter);
        // In the minimum year the range may start later, so the selection returns to the first
        // allowed month.
        if (dateHelper.isMinYear(selectYear))
            monthWheel.setCurrentItem(0, false);

    }

    void updateDays() {
        if (dayWheel.getVisibility() == View.GONE) {
            return;
        }
        final int year = getSelectedYear();
        final int month = getSelectedMonth();
        Calendar calendar =
                Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + yearWheel.getCurrentItem());
        calendar.set(Calendar.MONTH, month);
        int maxDay = dateHelper.getMaxDay(year, month);
        int minDay = dateHelper.getMinDay(year, month);
        dayAdapter = new NumericWheelAdapter(context, minDay, maxDay, "%02d", config.dayLabel);
        dayAdapter.setConfig(config);
        dayWheel.setViewAdapter(dayAdapter);

        // In the minimum month the selection moves, animated, to the first allowed day.
        if (dateHelper.isMinMonth(year, month)) {
            dayWheel.setCurrentItem(0, true);
        }
        // 选中项超出当月天数时移到最后一天
        int count = dayAdapter.getItemsCount();
        // Day 31 selected as item 30 of 1..31; a new range of 1..30 has 30 items, so item 29, day
        // 30, is chosen.
        if (dayWheel.getCurrentItem() >= count) {
            dayWheel.setCurrentItem(count - 1, true);
        }
    }

    void updateHours() {
        if (hourWheel.getVisibility() == View.GONE) {
            return;
        }
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        int minHour = dateHelper.getMinHour(year, month, day);
        int maxHour = dateHelper.getMaxHour(year, month, day);
        hourAdapter = new NumericWheelAdapter(context, minHour, maxHour, "%02d", config.hourLabel);
        hourAdapter.setConfig(config);
        hourWheel.setViewAdapter(hourAdapter);
        // In the minimum day the hours restart at the first allowed one.
        if (dateHelper.isMinDay(year, month, day)) {
            hourWheel.setCurrentItem(0, false);
        }
    }

    void updateMinutes() {
        if (minuteWheel.getVisibility() == View.GONE) {
            return;
        }
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        int hour = getSelectedHour();
        int minMinute = dateHelper.getMinMinute(year, month, day,hour);
        int maxMinute = dateHelper.getMaxMinute(year, month, day,hour);
        minuteAdapter = new NumericWheelAdapter(context, minMinute, maxMinute, "%02d", config.minuteLabel);
        minuteAdapter.setConfig(config);
        minuteWheel.setViewAdapter(minuteAdapter);
        if (dateHelper.isMinHour(year, month, day,hour)) {
            minuteWheel.setCurrentItem(0, false);
        }
    }

    /**
     * Each getter recomputes the chain above it, since each minimum depends on the upper values,
     * so reading the minute calls the year getter several times.
     */
    public int getSelectedYear() {
        return yearWheel.getCurrentItem() + dateHelper.getMinYear();
    }

    public int getSelectedMonth() {
        int year = getSelectedYear();
        return monthWheel.getCurrentItem() + dateHelper.getMinMonth(year);
    }

    public int getSelectedDay() {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int minDay = dateHelper.getMinDay(year, month);
        // With a minimum day of 1, item 14 gives day 15.
        return dayWheel.getCurrentItem() + minDay;
    }

    public int getSelectedHour() {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        return hourWheel.getCurrentItem() + dateHelper.getMinHour(year, month, day);
    }

    public int getSelectedMinute() {
        int year = getSelectedYear();
        int month = getSelectedMonth();
        int day = getSelectedDay();
        int hour = getSelectedHour();
        return minuteWheel.getCurrentItem() + dateHelper.getMinMinute(year, month, day,hour);
    }


}
