/*
 * Shows selected items with their number and disables an unselected cell only when the whole
 * selection is full, with no separate limit per media kind.
 */
package com.lorvelia.gallery.filter.check;

import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.util.SelectedItemCollection;
import com.lorvelia.gallery.widget.MediaGrid;

public class FullCheckState extends CheckStateBase {

    @Override
    public void updateState(MediaData item, MediaGrid gridView, SelectedItemCollection selectedItems) {
        int selectedNum = selectedItems.getPosition(item);
        // A value of 1 marks the first selected item; unselected items get Integer.MIN_VALUE and
        // fall through to the full check.
        if(selectedNum > 0) {
            applyState(gridView, true, true, selectedNum);
        } else if(selectedItems.isFull()) {
            applyState(gridView, false, false, Integer.MIN_VALUE);
        }else{
            applyState(gridView, false, true, Integer.MIN_VALUE);
        }
    }
}
