/*
 * Rejects videos shorter than 5 seconds or longer than 5 minutes, comparing MediaData.duration in
 * milliseconds; items that are not videos, and videos in range, get null.
 */
package com.lorvelia.gallery.filter;

import android.content.Context;

import com.lorvelia.gallery.data.MediaData;
import com.lorvelia.gallery.data.ToastMessage;

public class VideoDurationFilter extends MediaFilter {

    @Override
    public ToastMessage check(Context context, MediaData item) {
        ToastMessage tips = null;
        if (item.isVideo()) {
            // Both bounds pass when hit exactly: 5000 ms and 300000 ms are accepted.
            if (item.duration < 5 * 1000) {
                tips =  new ToastMessage("请选择不小于5s的视频");
                return tips;
            }
            if (item.duration > 5 * 60 * 1000) {
                tips =  new ToastMessage("请选择不大于5分钟的视频");
                return tips;
            }
        }
        return null;
    }

}
