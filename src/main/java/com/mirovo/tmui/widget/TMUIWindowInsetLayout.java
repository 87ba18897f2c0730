package com.mirovo.tmui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A frame that, with fitsSystemWindows set, pads its content clear of the status and navigation
 * bars (the frame's own handling of window insets).
 */
public class TMUIWindowInsetLayout extends FrameLayout {

    public TMUIWindowInsetLayout(Context context) {
        this(context, null);
    }

    public TMUIWindowInsetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
