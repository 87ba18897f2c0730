/*
 * Decides whether a tapped item may join a multi-selection that holds only images or only videos.
 * The checks run in order (file exists, no image/video mix, total limit not reached, then video
 * duration), and the first failure is returned as the cause.
 */
package com.lorvelia.gallery.filter;

import android.content.Context;

import com.lorvelia.gallery.MediaDataHelper;
import com.lorvelia.gallery.R;
import com.lorvelia.gallery.data.IncapableCause;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.data.MediaType;
import com.lorvelia.gallery.scan.SelectedItemCollection;

//多选状态，图/视频相互不可见
public class MultipleMediaExclusiveSelectFilter extends Filter {

    @Override
    public IncapableCause filter(Context context, MediaData item) {
        SelectedItemCollection selectedItemCollection = MediaDataHelper.getInstance().getSelectedItemCollection();
        if (!checkFileExists(context, item)) {
            return new IncapableCause("文件不存在或者损坏");
        }
        if (selectedItemCollection.typeConflict(item)) {
            return new IncapableCause("不能同时选择图片和视频");
        }
        // When the selection is full, the message depends on the collection's type; for any type
        // other than MIXED, IMAGE or VIDEO, the cause carries an empty message.
        if (selectedItemCollection.maxSelectableReached()) {
            String msg = "";
            int collectionType = selectedItemCollection.getCollectionType();
            if (collectionType == MediaType.MEDIA_TYPE_MIXED) {
                msg = "您已经达到最大选择数量";
            } else if (collectionType == MediaType.MEDIA_TYPE_IMAGE) {
                msg = String.format(context.getString(R.string.max_image), String.valueOf(MediaDataHelper.MAX_IMAGE));
            } else if (collectionType == MediaType.MEDIA_TYPE_VIDEO) {
                msg = String.format(context.getString(R.string.max_video), String.valueOf(MediaDataHelper.MAX_VIDEO));
            }
            return new IncapableCause(msg);
        }
        if (item.isVideo()) {
            VideoFilter videoFilter = new VideoFilter();
            // Videos must still pass VideoFilter's 5 s to 5 min duration check.
            return videoFilter.filter(context, item);
        }
        return null;//没事，通过
    }
}
