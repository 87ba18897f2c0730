/*
 * Turns the three selection entry points, selectList, previewList and selectOne, into one
 * onSelected call that a subclass supplies. Each goes through dispatchSelection. It takes the
 * media type from the first item and works out how many more items of that type fit under the
 * GalleryConfig2 limits. When multiMode is off, it first hands per-type remaining counts to
 * selectWithAllLimits. The other interface methods are left empty here.
 */
package com.lorvelia.gallery;

import android.app.Activity;
import android.content.Intent;

import com.lorvelia.gallery.data.MediaData;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseSelectionHandler implements SelectionHandler {

    @Override
    public void setMaxCount(int maxCount) {

    }

    @Override
    public void onActivityResult(Activity activity,int requestCode, int resultCode, Intent data, List<MediaData> mediaDataList) {

    }

    @Override
    public void selectWithAllLimits(Activity activity, List<MediaData> mediaList, int imageLimit, int videoLimit, int totalLimit) {

    }

    @Override
    public void selectList(Activity activity, List<MediaData> list) {
        dispatchSelection(activity, list);
    }

    @Override
    public void previewList(Activity context, List<MediaData> list) {
        dispatchSelection(context, list);
    }

    @Override
    public void selectOne(Activity context, MediaData data) {
        // A null item gives an empty list, so onSelected receives count 0 and type 0.
        List<MediaData> list = new ArrayList<>();
        if (data != null) {
            list.add(data);
        }
        dispatchSelection(context, list);
    }


    /**
     * For a null or empty list both count and type stay 0. A null list reaches onSelected
     * unchanged.
     */
    private void dispatchSelection(Activity activity, List<MediaData> list) {
        int count = 0;
        int type;
        if (list != null && list.size() > 0) {
            type = list.get(0).mediaType;
            // Type 2 is counted against the video limit, everything else against the image limit
            int maxCount = (type == 2 ? GalleryConfig2.MAX_VIDEO_COUNT : GalleryConfig2.MAX_SELECTABLE) - list.size();
            // Example: three images with MAX_SELECTABLE at 9 leave 6. An over-full list would go
            // negative and is clamped to 0.
            count = Math.max(0, maxCount);
            // With multiMode off, each type is also counted on its own, and selectWithAllLimits
            // runs before onSelected. An item that is neither image nor video counts toward
            // neither type. Example after GalleryConfig2.reset: two images and no video give 7, 1
            // and 0 left.
            if (!GalleryConfig2.getInstance().multiMode) {
                int imageCount = 0;
                int videoCount = 0;
                for (MediaData data : list) {
                    if (data.isImage()) {
                        imageCount++;
                    }
                    if (data.isVideo()) {
                        videoCount++;
                    }
                }
                int imageLeft = Math.max(0, GalleryConfig2.MAX_SELECTABLE - imageCount);
                int videoLeft = Math.max(0, GalleryConfig2.MAX_VIDEO_COUNT - videoCount);
                int totalLeft = Math.max(0, GalleryConfig2.MAX_MIXED_COUNT - list.size());
                selectWithAllLimits(activity, list, imageLeft, videoLeft, totalLeft);
            }
        } else {
            type = 0;
        }
        onSelected(activity, list, count, type);
    }


    @Override
    public void clearSelection() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void release() {

    }
}
