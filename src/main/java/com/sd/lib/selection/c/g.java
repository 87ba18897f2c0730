package com.sd.lib.selection.c;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.sd.lib.selection.state.SelectionStates;

/**
 * A view's look in one selection state under its shrunk name: {@code a(color)} background
 * colour, {@code a(drawable)} background, {@code e} visibility, {@code f} width, {@code g}
 * height, {@code h} / {@code i} / {@code j} / {@code k} padding left / top / right / bottom,
 * {@code m} top margin.
 */
public class g extends SelectionStates.Properties
{
    private Integer mMarginTop;

    public g m(int margin)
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

    public g a(int color)
    {
        setBackgroundColor(color);
        return this;
    }

    public g a(Drawable drawable)
    {
        setBackground(drawable);
        return this;
    }

    public g e(int visibility)
    {
        setVisibility(visibility);
        return this;
    }

    public g f(int width)
    {
        setWidth(width);
        return this;
    }

    public g g(int height)
    {
        setHeight(height);
        return this;
    }

    public g h(int padding)
    {
        setPaddingLeft(padding);
        return this;
    }

    public g i(int padding)
    {
        setPaddingTop(padding);
        return this;
    }

    public g j(int padding)
    {
        setPaddingRight(padding);
        return this;
    }

    public g k(int padding)
    {
        setPaddingBottom(padding);
        return this;
    }
}
