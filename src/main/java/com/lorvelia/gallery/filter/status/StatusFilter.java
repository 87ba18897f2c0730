/*
 * Base for per-cell status rules: subclasses decide the checked state, the enabled state and the
 * number, then checkStatus writes them to the MediaGrid.
 */
package com.lorvelia.gallery.filter.status;

import com.lorvelia.gallery.MediaDataHelper;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.scan.SelectedItemCollection;
import com.lorvelia.gallery.widget.MediaGrid;

public abstract class StatusFilter {

    public abstract void filter(MediaData data, MediaGrid grid, SelectedItemCollection sCollection);

    //checked:是否选中
    //enable:是否可选
    //checkedNum:数字角标
    public void checkStatus(MediaGrid gridView, boolean checked, boolean enable, int checkedNum) {
        // If the helper's collection allows one pick, a plain check replaces the number badge;
        // this reads the singleton, not the collection passed to filter.
        if (MediaDataHelper.getInstance().getSelectedItemCollection().currentMaxSelectable() == 1) {
            gridView.setChecked(checked);//单选模式下不需要显示条目左上角的0,1,2...,所以就算有数字，显示一个图标
        } else {
            gridView.setCheckedNum(checkedNum);
        }
        gridView.setCheckEnabled(enable);
    }
}
