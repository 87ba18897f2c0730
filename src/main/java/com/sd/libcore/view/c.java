package com.sd.libcore.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A composite view under a shrunk name: see {@link FViewGroup}.
 */
public class c extends FViewGroup
{
    public c(Context context)
    {
        super(context);
    }

    public c(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public c(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
