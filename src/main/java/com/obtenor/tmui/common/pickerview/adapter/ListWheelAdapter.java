/*
 * Exposes a list to a wheel by position, returning an empty string for out-of-range positions
 * instead of throwing.
 */
package com.obtenor.tmui.common.pickerview.adapter;

import com.obtenor.tmui.common.pickerview.wheelview.adapter.WheelAdapter;

import java.util.List;

//ListWheelAdapter<T>的T是指需要显示的数据集合的
// 数据类型的

public class ListWheelAdapter<T> implements WheelAdapter {

    // 需要显示的数据列表
    private List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < items.size()) {
            return items.get(index);
        } else {
            return "";
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list as it is now, because the adapter keeps the caller's list
        // rather than a copy.
        return items.size();
    }

    @Override
    public int indexOf(Object o) {
        // Matches with equals and returns -1 when the item is absent.
        return items.indexOf(o);
    }
}
