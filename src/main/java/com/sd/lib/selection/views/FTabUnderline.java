package com.sd.lib.selection.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A tab: a text over an underline bar. Selecting the tab selects both, so their selection looks
 * (see the selectors) follow it. The text is {@code tv_text} (also {@code a}), the bar
 * {@code view_underline} (also {@code b}).
 */
public class FTabUnderline extends LinearLayout
{
    public final TextView tv_text;
    public final View view_underline;
    public final TextView a;
    public final View b;

    public FTabUnderline(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        final float density = getResources().getDisplayMetrics().density;
        tv_text = new TextView(context);
        tv_text.setGravity(Gravity.CENTER);
        view_underline = new View(context);
        view_underline.setBackgroundColor(0xFFFF5A5F);
        addView(tv_text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        final LayoutParams params = new LayoutParams((int) (20 * density), (int) (2 * density));
        params.topMargin = (int) (4 * density);
        addView(view_underline, params);
        a = tv_text;
        b = view_underline;
    }
}
