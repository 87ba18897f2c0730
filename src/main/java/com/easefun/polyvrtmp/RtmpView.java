/*
 * Deprecated view that adds no behavior and only forwards the three standard view constructors to
 * the SDK's RTMP view, so it can be created from code or inflated from layouts.
 */
package com.easefun.polyvrtmp;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyvsdk.rtmp.core.video.PolyvRTMPView;

@Deprecated
public class RtmpView extends PolyvRTMPView {
    public RtmpView(Context context) {
        super(context);
    }

    public RtmpView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RtmpView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
