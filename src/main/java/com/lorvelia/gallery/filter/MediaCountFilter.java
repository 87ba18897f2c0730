/*
 * Decides whether one more item may join a selection where images and videos share it but each
 * kind has its own cap, returning a ToastMessage that explains a refusal or null to allow it. It
 * reads the shared selection from GalleryConfig2 and checks in order: the item's file still
 * resolves on disk, the whole selection is not full, the item's own kind has not reached its cap,
 * and finally a video's length through VideoDurationFilter. The first failing check returns its
 * message, so later checks are skipped.
 */
package com.lorvelia.gallery.filter;

import android.content.Context;

import com.lorvelia.gallery.GalleryConfig2;
import com.lorvelia.gallery.R;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.data.ToastMessage;
import com.lorvelia.gallery.util.SelectedItemCollection;

public class MediaCountFilter extends MediaFilter {

    @Override
    public ToastMessage check(Context context, MediaData item) {
        ToastMessage tips = null;
        SelectedItemCollection selector = GalleryConfig2.getInstance().getSelector();
        if(!isFileValid(context, item)){
            tips =  new ToastMessage("文件不存在或者损坏");
            return tips;
        }
        if(selector.isFull()){
            String maxTips = String.format(context.getString(R.string.max_count), String.valueOf(GalleryConfig2.MAX_MIXED_COUNT));
            tips =  new ToastMessage(maxTips);
            return tips;
        }
        if(item.isVideo()){
            // Videos are counted as mediaType 2 here and images below as mediaType 1, matching the
            // values countType compares against.
            int selectedVideoCount = selector.countType(2);
            if(selectedVideoCount == GalleryConfig2.MAX_VIDEO_COUNT){
                String maxTips = String.format(context.getString(R.string.max_video2), String.valueOf(GalleryConfig2.MAX_VIDEO_COUNT));
                tips =  new ToastMessage(maxTips);
                return tips;
            }
        }
        if(item.isImage()){
            int selectedImageCount = selector.countType(1);
            if(selectedImageCount == GalleryConfig2.MAX_SELECTABLE){
                String maxTips = String.format(context.getString(R.string.max_image2), String.valueOf(GalleryConfig2.MAX_SELECTABLE));
                tips =  new ToastMessage(maxTips);
                return tips;
            }
        }
        //如果选中的是视频,需要进一步使用VideoDurationFilter检查视频时长
        if(item.isVideo()){
            tips = new VideoDurationFilter().check(context, item);
        }
        return tips;
    }

}
