/*
 * Shared base for the strategies that set a grid cell's check mark and enabled state from the
 * current selection; subclasses choose the values and applyState draws them.
 */
package com.lorvelia.gallery.filter.check;

import com.lorvelia.gallery.GalleryConfig2;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.util.SelectedItemCollection;
import com.lorvelia.gallery.widget.MediaGrid;

public abstract class CheckStateBase{

    public abstract void updateState(MediaData item, MediaGrid gridView, SelectedItemCollection selectedItems);

    /**
     * With a single-item limit the cell shows a plain check; otherwise it shows the 1-based
     * selection number, and callers pass Integer.MIN_VALUE for unselected items.
     */
    public void applyState(MediaGrid gridView, boolean checked, boolean enabled, int index) {
        if(GalleryConfig2.getInstance().getSelector().getMaxSelectable() == 1){
            gridView.setChecked(checked);
        }else{
            gridView.setCheckedNum(index);
        }
        gridView.setCheckEnabled(enabled);
    }
}
