package com.sd.lib.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Layout for content drawn under a transparent status bar: its top padding grows by the status
 * bar's height, so its children start below the bar.
 */
public class FStatusBarFitLayout extends FrameLayout
{
    private final int mBasePaddingTop;

    public FStatusBarFitLayout(Context context)
    {
        this(context, null);
    }

    public FStatusBarFitLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mBasePaddingTop = getPaddingTop();
        setPadding(getPaddingLeft(), mBasePaddingTop + FStatusBarUtils.getStatusBarHeight(context), getPaddingRight(), getPaddingBottom());
    }
}
