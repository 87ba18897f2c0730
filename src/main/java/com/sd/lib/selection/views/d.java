package com.sd.lib.selection.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A tab of a text over an underline under its shrunk name: see {@link FTabUnderline}.
 */
public class d extends FTabUnderline
{
    public d(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
