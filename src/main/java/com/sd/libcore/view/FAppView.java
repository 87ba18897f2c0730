package com.sd.libcore.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A composite view under another name: see {@link FViewGroup}.
 */
public class FAppView extends FViewGroup
{
    public FAppView(Context context)
    {
        super(context);
    }

    public FAppView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FAppView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
