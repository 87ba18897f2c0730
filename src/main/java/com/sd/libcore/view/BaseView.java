/*
 * Subclasses FViewGroup without adding behaviour; each of its three constructors only forwards its
 * arguments unchanged to the matching FViewGroup constructor.
 */
package com.sd.libcore.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A composite view under another name: see {@link FViewGroup}.
 */
public class BaseView extends FViewGroup
{
    public BaseView(Context context)
    {
        super(context);
    }

    public BaseView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
