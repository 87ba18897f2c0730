/*
 * Shows selected items with their number, disables unselected cells once the selection is full,
 * and leaves every other cell enabled.
 */
package com.lorvelia.gallery.filter.check;

import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.util.SelectedItemCollection;
import com.lorvelia.gallery.widget.MediaGrid;

public class DefaultCheckState extends CheckStateBase {

    @Override
    public void updateState(MediaData item, MediaGrid gridView, SelectedItemCollection selectedItems) {
        int position = selectedItems.getPosition(item);
        // getPosition is 1-based and returns Integer.MIN_VALUE when the item is absent, so any
        // positive value means it is selected.
        if (position > 0) {
            applyState(gridView, true, true, position);
        } else if (selectedItems.isFull()){
            applyState(gridView, false, false, Integer.MIN_VALUE);
        }else{
            applyState(gridView, false, true, Integer.MIN_VALUE);
        }
    }
}
