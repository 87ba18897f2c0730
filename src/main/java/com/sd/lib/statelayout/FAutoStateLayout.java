package com.sd.lib.statelayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A state layout under another name: see {@link FStateLayout}.
 */
public class FAutoStateLayout extends FStateLayout
{
    public FAutoStateLayout(Context context)
    {
        super(context);
    }

    public FAutoStateLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
