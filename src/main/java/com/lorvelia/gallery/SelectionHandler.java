/*
 * Operations a selection handler offers for choosing, previewing and clearing media.
 */
package com.lorvelia.gallery;

import android.app.Activity;
import android.content.Intent;

import com.lorvelia.gallery.data.MediaData;

import java.util.List;

public interface SelectionHandler {


    void setMaxCount(int maxCount);

    void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data, List<MediaData> mediaDataList);

    /**
     * BaseSelectionHandler passes the limit minus the list size, floored at 0, as remaining.
     * mediaType is the first item's type, or 0 when the list is empty.
     */
    void onSelected(Activity activity, List<MediaData> mediaList, int remaining, int mediaType);

    void selectWithAllLimits(Activity activity, List<MediaData> mediaList, int imageLimit, int videoLimit, int totalLimit);

    void selectList(Activity activity, List<MediaData> list);

    void selectOne(Activity activity, MediaData data);

    void previewList(Activity activity, List<MediaData> list);

    void clearSelection();

    void reset();

    void release();

}
