package com.sd.libcore.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A composite view under another name: see {@link FViewGroup}.
 */
public class ConsumeTouchView extends FViewGroup
{
    public ConsumeTouchView(Context context)
    {
        super(context);
    }

    public ConsumeTouchView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public ConsumeTouchView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
