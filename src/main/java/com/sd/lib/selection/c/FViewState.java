package com.sd.lib.selection.c;

import android.view.View;
import android.view.ViewGroup;

import com.sd.lib.selection.state.SelectionStates;

/**
 * A view's look in one selection state: {@code a(color)} background colour,
 * {@code setMarginTop} top margin.
 */
public class FViewState extends SelectionStates.Properties
{
    private Integer mMarginTop;

    public FViewState setMarginTop(int margin)
    {
        mMarginTop = margin;
        return this;
    }

    @Override
    public void applyTo(View view)
    {
        super.applyTo(view);
        if (mMarginTop != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)
        {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin = mMarginTop;
            view.requestLayout();
        }
    }

    public FViewState a(int color)
    {
        setBackgroundColor(color);
        return this;
    }
}
