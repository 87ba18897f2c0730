package com.sd.libcore.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The container of a grid of items (the topic list lays its rows in it).
 */
public class SDGridLinearLayout extends LinearLayout
{
    public SDGridLinearLayout(Context context)
    {
        super(context);
    }

    public SDGridLinearLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
