package com.sd.lib.selection.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A tab of one text ({@code tv_text}); selecting the tab selects the text.
 */
public class FTabText extends FrameLayout
{
    public final TextView tv_text;

    public FTabText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        tv_text = new TextView(context);
        addView(tv_text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
