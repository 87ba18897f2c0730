package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab of the bottom bar of the live home: an icon over a text.
 */
public class LiveTabMainMenuView extends LinearLayout
{
    public final ImageView iconView;
    public final TextView textView;

    public LiveTabMainMenuView(Context context)
    {
        this(context, null);
    }

    public LiveTabMainMenuView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int size = (int) (24 * getResources().getDisplayMetrics().density);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(size, size));
        textView = new TextView(context);
        textView.setTextSize(11);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImageResource(int resId)
    {
        iconView.setImageResource(resId);
    }

    public void setTextColor(int color)
    {
        textView.setTextColor(color);
    }
}
