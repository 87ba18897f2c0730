/*
 * Subclass of SmvVideoListView that only forwards its constructor arguments, so it behaves exactly
 * like its parent.
 */
package com.raltedex.live.module.smv.publish.appview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可以选择GIF的View
 */
public class SelectUpGifAppView extends SmvVideoListView {
    public SelectUpGifAppView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
