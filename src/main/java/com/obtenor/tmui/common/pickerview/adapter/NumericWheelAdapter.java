/*
 * Exposes the integers from minValue to maxValue inclusive as wheel items, computing each item
 * from its position.
 */
package com.obtenor.tmui.common.pickerview.adapter;

import com.obtenor.tmui.common.pickerview.wheelview.adapter.WheelAdapter;

/**
 * Numeric wheel adapter.
 */

public class NumericWheelAdapter implements WheelAdapter {

    // 最小值
    private int minValue;
    // 最大值
    private int maxValue;

    /**
     * Constructor
     *
     * @param minValue the wheel min value
     * @param maxValue the wheel max value
     */
    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int position) {
        if (position >= 0 && position < getItemCount()) {
            // Example: with min 1 and max 12 the count is 12, position 0 gives 1 and position 11
            // gives 12.
            return minValue + position;
        }
        // Out-of-range positions yield 0, not an error.
        return 0;
    }

    @Override
    public int getItemCount() {
        return maxValue - minValue + 1;
    }


    @Override
    public int indexOf(Object o) {
        try {
            // A non-Integer argument throws ClassCastException and a null one throws
            // NullPointerException; both are caught and give -1. There is no range check, so with
            // min 1 an argument of 20 gives 19.
            return (Integer) o - minValue;
        } catch (Exception e) {
            return -1;
        }
    }

}
