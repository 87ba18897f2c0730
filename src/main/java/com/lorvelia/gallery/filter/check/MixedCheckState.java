/*
 * Sets cell state when images and videos may not be mixed. Selected items show their number;
 * otherwise a full selection disables the cell, an empty selection disables items of the kind the
 * configuration excludes, and a non-empty one disables items whose kind differs from the
 * collection's single type.
 */
package com.lorvelia.gallery.filter.check;

import com.lorvelia.gallery.GalleryConfig2;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.util.SelectedItemCollection;
import com.lorvelia.gallery.widget.MediaGrid;

public class MixedCheckState extends CheckStateBase {

    @Override
    public void updateState(MediaData item, MediaGrid gridView, SelectedItemCollection selectedItems) {
        int position = selectedItems.getPosition(item);
        if (position > 0) {
            applyState(gridView, true, true, position);
        } else {
            // not selected
            if (selectedItems.isFull()) { //Collection达到最大容量
                applyState(gridView, false, false, Integer.MIN_VALUE);
            } else {
                if (selectedItems.count() == 0) { //尚未选中任何项
                    //预设类型与当前项类型不符时不可选
                    if ((item.isImage() && GalleryConfig2.getInstance().getSelectedCount() == 2)
                            || (item.isVideo() && GalleryConfig2.getInstance().getSelectedCount() == 1)) {
                        applyState(gridView, false, false, Integer.MIN_VALUE);
                    } else {
                        applyState(gridView, false, true, Integer.MIN_VALUE);
                    }
                } else {
                    // 是否类型冲突
                    if ((item.isVideo() && selectedItems.getCollectionType() == SelectedItemCollection.COLLECTION_IMAGE)
                            || (item.isImage() && selectedItems.getCollectionType() == SelectedItemCollection.COLLECTION_VIDEO)) {
                        applyState(gridView, false, false, Integer.MIN_VALUE);
                    } else {
                        applyState(gridView, false, true, Integer.MIN_VALUE);
                    }
                }
            }
        }
    }
}
