/*
 * Sets a grid cell's check state: a selected item shows as checked with its number, and other
 * cells are disabled once the selection is full and enabled otherwise.
 */
package com.lorvelia.gallery.filter.status;

import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.scan.SelectedItemCollection;
import com.lorvelia.gallery.widget.MediaGrid;

public class SingleImageStatusFilter extends StatusFilter {

    @Override
    public void filter(MediaData data, MediaGrid grid, SelectedItemCollection selectedItemCollection) {

        //单选选图
        int checkedNum = selectedItemCollection.checkedNumOf(data);//如果存在按钮角标数量肯定大于0
        if (checkedNum > 0) {
            // Any value above zero is treated as selected and passed through as the badge number.
            checkStatus(grid, true, true, checkedNum);
        }
        //超出全部的最大选择，不可选/不可见
        else if (selectedItemCollection.maxSelectableReached()) {
            checkStatus(grid, false, false, Integer.MIN_VALUE);
        }
        //未达到全部的最大选择，按照单个规则来
        else {
            //后续点击需要用CheckView的checked的状态判断去向
            checkStatus(grid, false, true, Integer.MIN_VALUE);
        }
    }
}
