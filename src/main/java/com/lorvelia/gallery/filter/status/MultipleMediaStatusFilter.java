/*
 * Sets a grid cell's badge and enabled state for a mixed image/video multi-selection: selected
 * items show their order number, and unselected ones are disabled when the total is full or their
 * own type has hit its cap.
 */
package com.lorvelia.gallery.filter.status;

import com.lorvelia.gallery.MediaDataHelper;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.data.MediaType;
import com.lorvelia.gallery.scan.SelectedItemCollection;
import com.lorvelia.gallery.widget.MediaGrid;

public class MultipleMediaStatusFilter extends StatusFilter {

    @Override
    public void filter(MediaData data, MediaGrid grid, SelectedItemCollection selectedItemCollection) {
        int checkedNum = selectedItemCollection.checkedNumOf(data);
        if (checkedNum > 0) {
            checkStatus(grid, true, true, checkedNum);
        }
        //超出全部的最大选择，不可选/不可见
        else if (selectedItemCollection.maxSelectableReached()) {
            checkStatus(grid, false, false, Integer.MIN_VALUE);
        } else if (data.isVideo() && selectedItemCollection.checkTypeCount(MediaType.MEDIA_TYPE_VIDEO) == MediaDataHelper.MAX_VIDEO
                || data.isImage() && selectedItemCollection.checkTypeCount(MediaType.MEDIA_TYPE_IMAGE) == MediaDataHelper.MAX_IMAGE) {
            // Per-type caps use ==, matching the select filter's check, so both agree on when a
            // type is full.
            checkStatus(grid, false, false, Integer.MIN_VALUE);
        } else {
            checkStatus(grid, false, true, Integer.MIN_VALUE);
        }

    }
}
