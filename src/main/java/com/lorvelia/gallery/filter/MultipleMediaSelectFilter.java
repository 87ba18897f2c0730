/*
 * Checks whether an item may join a multi-selection that can mix images and videos: the file must
 * exist, the total limit must not be reached, the item's own type must not be at its cap, and
 * videos must pass the duration check.
 */
package com.lorvelia.gallery.filter;

import android.content.Context;

import com.lorvelia.gallery.MediaDataHelper;
import com.lorvelia.gallery.R;
import com.lorvelia.gallery.data.IncapableCause;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.data.MediaType;
import com.lorvelia.gallery.scan.SelectedItemCollection;

public class MultipleMediaSelectFilter extends Filter {


    @Override
    public IncapableCause filter(Context context, MediaData item) {

        SelectedItemCollection selectedItemCollection = MediaDataHelper.getInstance().getSelectedItemCollection();
        if (!checkFileExists(context, item)) {
            return new IncapableCause("文件不存在或者损坏");
        }
        //超过总的数量
        if (selectedItemCollection.maxSelectableReached()) {
            String msg = String.format(context.getString(R.string.max_count), String.valueOf(MediaDataHelper.MAX_COUNT));
            return new IncapableCause(msg);
        }
        // Per-type caps are tested with ==, so the count must equal MAX_VIDEO or MAX_IMAGE exactly
        // to block the item; the total-limit check above runs first and takes precedence.
        if (item.isVideo() && selectedItemCollection.checkTypeCount(MediaType.MEDIA_TYPE_VIDEO) == MediaDataHelper.MAX_VIDEO) {
            String msg = String.format(context.getString(R.string.max_video2), String.valueOf(MediaDataHelper.MAX_VIDEO));
            return new IncapableCause(msg);
        }

        if (item.isImage() && selectedItemCollection.checkTypeCount(MediaType.MEDIA_TYPE_IMAGE) == MediaDataHelper.MAX_IMAGE) {
            String msg = String.format(context.getString(R.string.max_image2), String.valueOf(MediaDataHelper.MAX_IMAGE));
            return new IncapableCause(msg);
        }

        // The first failing check wins; null means the item is accepted.
        if (item.isVideo()) {
            VideoFilter videoFilter = new VideoFilter();
            return videoFilter.filter(context, item);
        }
        return null;
    }
}
