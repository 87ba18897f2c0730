/*
 * Sets a grid cell's check badge and enabled state so that images and videos are never selectable
 * together. Selected items show their order number; the cell is disabled when the selection is
 * full or when the item's type clashes with the selection.
 */
package com.lorvelia.gallery.filter.status;

import com.lorvelia.gallery.MediaDataHelper;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.data.MediaType;
import com.lorvelia.gallery.scan.SelectedItemCollection;
import com.lorvelia.gallery.widget.MediaGrid;

//多媒体互斥过滤,只允许选图或者视频，不能都存在
public class MultipleMediaExclusiveStatusFilter extends StatusFilter {

    @Override
    public void filter(MediaData data, MediaGrid grid, SelectedItemCollection selectedItemCollection) {

        int checkedNum = selectedItemCollection.checkedNumOf(data);
        //如果存在按钮角标数量肯定大于0
        if (checkedNum > 0) {
            checkStatus(grid, true, true, checkedNum);
        }
        //超出全部的最大选择，不可选/不可见
        else if (selectedItemCollection.maxSelectableReached()) {
            checkStatus(grid, false, false, Integer.MIN_VALUE);
        }
        //未达到全部的最大选择，按照单个规则来
        else if (selectedItemCollection.count() == 0) {
            //没有任何选择时，与上次选择的媒体类型不同则不可选

            if (data.isImage() && MediaDataHelper.getInstance().getLastMediaType() == MediaType.MEDIA_TYPE_VIDEO
                    || data.isVideo() && MediaDataHelper.getInstance().getLastMediaType() == MediaType.MEDIA_TYPE_IMAGE) {
                // With nothing selected, the helper's last media type still decides: an image is
                // disabled after a video was last chosen, and a video is disabled after an image.
                checkStatus(grid, false, false, Integer.MIN_VALUE);
            } else {
                //后续点击需要用CheckView的checked的状态判断去向
                checkStatus(grid, false, true, Integer.MIN_VALUE);
            }
        } else if (data.isVideo() && selectedItemCollection.getCollectionType() == MediaType.MEDIA_TYPE_IMAGE
                || data.isImage() && selectedItemCollection.getCollectionType() == MediaType.MEDIA_TYPE_VIDEO) {
            // A non-empty selection of the other type disables this cell.
            checkStatus(grid, false, false, Integer.MIN_VALUE);
        } else {
            // The item matches the selection's type, so it stays enabled and unchecked.
            checkStatus(grid, false, true, Integer.MIN_VALUE);
        }

    }


}
