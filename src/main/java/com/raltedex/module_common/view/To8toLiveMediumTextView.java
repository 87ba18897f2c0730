package com.raltedex.module_common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view in medium weight (a fake-bold stroke).
 */
public class To8toLiveMediumTextView extends TextView
{
    public To8toLiveMediumTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        getPaint().setFakeBoldText(true);
    }
}
