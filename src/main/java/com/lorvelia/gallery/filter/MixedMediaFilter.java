/*
 * Decides whether an item may be added when images and videos are to be chosen exclusively,
 * returning a ToastMessage on refusal or null to allow it. Checks run in order: the file resolves,
 * SelectedItemCollection.isConflict finds no image/video clash, the selection is not full, and a
 * video passes VideoDurationFilter.
 */
package com.lorvelia.gallery.filter;

import android.content.Context;

import com.lorvelia.gallery.GalleryConfig2;
import com.lorvelia.gallery.R;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.data.ToastMessage;
import com.lorvelia.gallery.util.SelectedItemCollection;

public class MixedMediaFilter extends MediaFilter {

    @Override
    public ToastMessage check(Context context, MediaData item) {
        ToastMessage tips = null;
        SelectedItemCollection selector =  GalleryConfig2.getInstance().getSelector();
        if(!isFileValid(context, item)){
            tips =  new ToastMessage("文件不存在或者损坏");
            return tips;
        }
        // isConflict can reassign the collection type from the configured selected count before
        // testing, and isFull's limit depends on that type, so this order decides which limit the
        // full check sees.
        if(selector.isConflict(item)){
            tips =  new ToastMessage("不能同时选择图片和视频");
            return tips;
        }
        if(selector.isFull()){
            String maxTips = "";
            // The full message depends on what is selected; any other type, such as NONE, leaves
            // the message empty but still refuses the item.
            int type = selector.getCollectionType();
            if(type == SelectedItemCollection.COLLECTION_MIXED){
                maxTips = "您已经达到最大选择数量";
            }else if(type == SelectedItemCollection.COLLECTION_IMAGE){
                maxTips = String.format(context.getString(R.string.max_image), String.valueOf(GalleryConfig2.MAX_SELECTABLE));
            }else if(type == SelectedItemCollection.COLLECTION_VIDEO){
                maxTips = String.format(context.getString(R.string.max_video), String.valueOf(GalleryConfig2.MAX_VIDEO_COUNT));
            }
            tips =  new ToastMessage(maxTips);
            return tips;
        }
        if(item.isVideo()){
            tips = new VideoDurationFilter().check(context, item);
        }
        return tips;
    }

}
