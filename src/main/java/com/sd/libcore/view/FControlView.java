package com.sd.libcore.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A composite view under another name: see {@link FViewGroup}.
 */
public class FControlView extends FViewGroup
{
    public FControlView(Context context)
    {
        super(context);
    }

    public FControlView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FControlView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
