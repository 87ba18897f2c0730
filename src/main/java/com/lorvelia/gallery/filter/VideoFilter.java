/*
 * Rejects videos shorter than 5 s or longer than 5 min; anything else, including non-video items,
 * passes with null.
 */
package com.lorvelia.gallery.filter;

import android.content.Context;

import com.lorvelia.gallery.data.IncapableCause;
import com.lorvelia.gallery.data.MediaData;

public class VideoFilter extends Filter {

    @Override
    public IncapableCause filter(Context context, MediaData item) {
        if (item.isVideo()) {
            // Duration is in milliseconds, and the bounds 5000 and 300000 themselves pass.
            if (item.duration < 1000 * 5) {
                return new IncapableCause("请选择不小于5s的视频");
            } else if (item.duration > 1000 * 60 * 5) {
                return new IncapableCause("请选择不大于5分钟的视频");
            }
        }
        return null;
    }
}
