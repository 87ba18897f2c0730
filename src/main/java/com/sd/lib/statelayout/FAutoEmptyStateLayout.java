package com.sd.lib.statelayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A state layout under another name: see {@link FStateLayout}.
 */
public class FAutoEmptyStateLayout extends FStateLayout
{
    public FAutoEmptyStateLayout(Context context)
    {
        super(context);
    }

    public FAutoEmptyStateLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
