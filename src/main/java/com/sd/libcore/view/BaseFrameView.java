package com.sd.libcore.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A composite view under another name: see {@link FViewGroup}.
 */
public class BaseFrameView extends FViewGroup
{
    public BaseFrameView(Context context)
    {
        super(context);
    }

    public BaseFrameView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BaseFrameView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
