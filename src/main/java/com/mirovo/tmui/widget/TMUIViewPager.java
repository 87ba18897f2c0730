package com.mirovo.tmui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The kit's view pager.
 */
public class TMUIViewPager extends ViewPager {

    public TMUIViewPager(Context context) {
        super(context);
    }

    public TMUIViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
