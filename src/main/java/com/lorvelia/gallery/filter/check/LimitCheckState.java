/*
 * Sets cell state for selections with separate image and video caps, following the same count
 * rules as MediaCountFilter. Selected items keep their number; an unselected cell is disabled when
 * the total is full or when its own kind's cap is reached, and stays enabled otherwise.
 */
package com.lorvelia.gallery.filter.check;

import com.lorvelia.gallery.GalleryConfig2;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.util.SelectedItemCollection;
import com.lorvelia.gallery.widget.MediaGrid;

public class LimitCheckState extends CheckStateBase {

    @Override
    public void updateState(MediaData item, MediaGrid gridView, SelectedItemCollection selectedItems) {
        int position = selectedItems.getPosition(item);
        if (position > 0) {
            applyState(gridView, true, true, position);
        } else if (selectedItems.isFull()) {
            applyState(gridView, false, false, Integer.MIN_VALUE);
        } else {
            // mediaType 2 counts videos and 1 counts images; e.g. with a video cap of 3 and three
            // videos selected, every unselected video is greyed out while images stay enabled as
            // long as the total is not full.
            if ((item.isVideo() && selectedItems.countType(2) == GalleryConfig2.MAX_VIDEO_COUNT)
                    || (item.isImage() && selectedItems.countType(1) == GalleryConfig2.MAX_SELECTABLE)) {
                applyState(gridView, false, false, Integer.MIN_VALUE);
            } else {
                applyState(gridView, false, true, Integer.MIN_VALUE);
            }
        }
    }
}
