/*
 * Decides whether an item may be added when only the selection's overall limit matters, returning
 * a ToastMessage on refusal or null to allow it. It checks that the file resolves, then that the
 * selection is not full, choosing the message from the current collection type, and finally sends
 * videos through VideoDurationFilter; unlike MixedMediaFilter it never rejects an image/video mix.
 */
package com.lorvelia.gallery.filter;

import android.content.Context;

import com.lorvelia.gallery.GalleryConfig2;
import com.lorvelia.gallery.R;
import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.data.ToastMessage;
import com.lorvelia.gallery.util.SelectedItemCollection;

public class SelectionCountFilter extends MediaFilter {

    @Override
    public ToastMessage check(Context context, MediaData item) {
        ToastMessage tips = null;
        SelectedItemCollection selector = GalleryConfig2.getInstance().getSelector();
        if(!isFileValid(context, item)){
            tips =  new ToastMessage("文件不存在或者损坏");
            return tips;
        }
        if(selector.isFull()){
            String maxTips = "";
            // MIXED gets a fixed message, IMAGE and VIDEO put their cap into a string resource,
            // and any other type leaves the message empty.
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
        //如果选中的是视频,需要进一步使用VideoDurationFilter检查视频时长
        if(item.isVideo()){
            tips = new VideoDurationFilter().check(context, item);
        }
        return tips;
    }

}
