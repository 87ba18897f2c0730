/*
 * Checks whether an item may be selected when the collection limits how many can be picked: the
 * file must exist, the selection must not be full, and videos must pass the duration check.
 */
package com.lorvelia.gallery.filter;

import android.content.Context;

import com.lorvelia.gallery.MediaDataHelper;
import com.lorvelia.gallery.R;
import com.lorvelia.gallery.data.IncapableCause;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.data.MediaType;
import com.lorvelia.gallery.scan.SelectedItemCollection;

//单选的过滤器（只能选图或视频，通过此来限制是单选还是多选 ）
public class SingleMediaSelectFilter extends Filter {

    @Override
    public IncapableCause filter(Context context, MediaData item) {
        SelectedItemCollection selectedItemCollection = MediaDataHelper.getInstance().getSelectedItemCollection();
        if (!checkFileExists(context, item)) {
            return new IncapableCause("文件不存在或者损坏");
        }

        //超出最大选择类型
        if (selectedItemCollection.maxSelectableReached()) {
            String msg = "";
            // The message follows the collection's current type: MIXED uses a fixed text, IMAGE
            // and VIDEO format MAX_IMAGE or MAX_VIDEO into a resource string, and any other type
            // leaves it empty.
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
        // Unlike the exclusive filter, no image/video conflict is checked here.
        if (item.isVideo()) {
            VideoFilter videoFilter = new VideoFilter();
            return videoFilter.filter(context, item);
        }
        return null;
    }
}
