package com.obtenor.tmui.common.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.obtenor.tmui.common.pickerview.adapter.NumericWheelAdapter;
import com.obtenor.tmui.common.pickerview.config.PickerOptions;
import com.obtenor.tmui.common.pickerview.wheelview.listener.OnWheelSelectListener;
import com.obtenor.tmui.common.pickerview.wheelview.view.TMUISmoothWheelView;

import java.util.Calendar;
import java.util.Date;

/**
 * A time picker: one wheel for each column that the type array turns on (year, month, day, hours,
 * minutes, seconds), between the start and end dates (1900 to 2100 when not set). It opens on the
 * given date (now when not set), clamped into that range; the month and day wheels follow the year
 * and month so that only dates inside the range and the month can be picked. Confirm hands the
 * picked time to the time select listener.
 */
public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    /** year, month (1 to 12), day, hour, minute, second. */
    private final int[] values = new int[6];
    private final int[] min = {1900, 1, 1, 0, 0, 0};
    private final int[] max = {2100, 12, 31, 23, 59, 59};
    private final int[] start;
    private final int[] end;
    private final TMUISmoothWheelView[] wheels = new TMUISmoothWheelView[6];

    public TimePickerView(PickerOptions config) {
        super(config);
        start = fieldsOf(config.startDate, new int[]{1900, 1, 1, 0, 0, 0});
        end = fieldsOf(config.endDate, new int[]{2100, 12, 31, 23, 59, 59});
        int[] initial = fieldsOf(config.date != null ? config.date : Calendar.getInstance(), null);
        System.arraycopy(initial, 0, values, 0, 6);
        String[] labels = {config.labelYear, config.labelMonth, config.labelDay,
                config.labelHours, config.labelMinutes, config.labelSeconds};
        for (int i = 0; i < 6; i++) {
            if (i < config.type.length && config.type[i]) {
                wheels[i] = createWheel(i, labels[i]);
            }
        }
        min[0] = start[0];
        max[0] = end[0];
        values[0] = Math.max(min[0], Math.min(values[0], max[0]));
        updateRanges();
        for (int i = 0; i < 6; i++) {
            showColumn(i);
        }
    }

    private static int[] fieldsOf(Calendar calendar, int[] fallback) {
        if (calendar == null) {
            return fallback;
        }
        int[] fields = new int[6];
        for (int i = 0; i < 6; i++) {
            fields[i] = calendar.get(FIELDS[i]) + (i == 1 ? 1 : 0);
        }
        return fields;
    }

    private TMUISmoothWheelView createWheel(final int column, String label) {
        TMUISmoothWheelView wheel = new TMUISmoothWheelView(config.context);
        wheel.setLabel(label);
        wheel.setCyclic(config.cyclic);
        wheel.setTextSize(config.textSize);
        wheel.setItemHeight(config.itemHeight);
        wheel.setTypeface(config.typeface);
        wheel.setTextColorCenter(config.textColorCenter);
        wheel.setTextColorOut(config.textColorOut);
        wheel.setDividerColor(config.dividerColor);
        wheel.setDividerType(config.dividerType);
        wheel.setCenterLabel(config.centerLabel);
        wheel.setAlphaGradient(config.alphaGradient);
        wheel.setItemsVisibleCount(config.itemsVisibleCount);
        wheel.setOnItemSelectedListener(new OnWheelSelectListener() {
            @Override
            public void onItemSelected(int position) {
                values[column] = min[column] + position;
                updateRanges();
                for (int i = column + 1; i < 6; i++) {
                    showColumn(i);
                }
                if (config.dateChangeListener != null) {
                    config.dateChangeListener.onDateChanged(getTime());
                }
            }
        });
        wheelContainer.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * Bounds the months by the start and end dates in their years, and the days by the month's
     * length and by the start and end dates in their months; the values are clamped into them.
     */
    private void updateRanges() {
        boolean startYear = values[0] == start[0];
        boolean endYear = values[0] == end[0];
        min[1] = startYear ? start[1] : 1;
        max[1] = endYear ? end[1] : 12;
        values[1] = Math.max(min[1], Math.min(values[1], max[1]));
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(values[0], values[1] - 1, 1);
        min[2] = startYear && values[1] == start[1] ? start[2] : 1;
        max[2] = endYear && values[1] == end[1] ? end[2] : month.getActualMaximum(Calendar.DAY_OF_MONTH);
        values[2] = Math.max(min[2], Math.min(values[2], max[2]));
    }

    private void showColumn(int column) {
        TMUISmoothWheelView wheel = wheels[column];
        if (wheel != null) {
            wheel.setAdapter(new NumericWheelAdapter(min[column], max[column]));
            wheel.setCurrentItem(values[column] - min[column]);
        }
    }

    /** The time on the wheels; columns without a wheel keep the initial date's values. */
    public Date getTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return calendar.getTime();
    }

    @Override
    protected void onConfirm(View v) {
        if (config.timeSelectListener != null) {
            config.timeSelectListener.onTimeSelect(getTime(), v);
        }
    }
}
