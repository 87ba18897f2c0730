package com.sd.libcore.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A composite view under a shrunk name: see {@link FViewGroup}.
 */
public class b extends FViewGroup
{
    public b(Context context)
    {
        super(context);
    }

    public b(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public b(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
