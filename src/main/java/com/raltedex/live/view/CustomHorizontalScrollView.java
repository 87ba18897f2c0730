package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontal scroll view that runs the notice of a large gift across the room.
 */
public class CustomHorizontalScrollView extends HorizontalScrollView
{
    public CustomHorizontalScrollView(Context context)
    {
        super(context);
    }

    public CustomHorizontalScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
