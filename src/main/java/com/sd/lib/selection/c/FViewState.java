package com.sd.lib.selection.c;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.sd.lib.selection.state.SelectionStates;

/**
 * A view's look in one selection state: {@code a(color)} background
 * colour, {@code a(drawable)} background, {@code e} visibility, {@code f} width, {@code g}
 * height, {@code h} / {@code i} / {@code j} / {@code k} padding left / top / right / bottom,
 * {@code m} top margin.
 */
public class FViewState extends SelectionStates.Properties
{
    private Integer mMarginTop;

    public FViewState m(int margin)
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

    public FViewState a(Drawable drawable)
    {
        setBackground(drawable);
        return this;
    }

    public FViewState e(int visibility)
    {
        setVisibility(visibility);
        return this;
    }

    public FViewState f(int width)
    {
        setWidth(width);
        return this;
    }

    public FViewState g(int height)
    {
        setHeight(height);
        return this;
    }

    public FViewState h(int padding)
    {
        setPaddingLeft(padding);
        return this;
    }

    public FViewState i(int padding)
    {
        setPaddingTop(padding);
        return this;
    }

    public FViewState j(int padding)
    {
        setPaddingRight(padding);
        return this;
    }

    public FViewState k(int padding)
    {
        setPaddingBottom(padding);
        return this;
    }
}
