package com.sd.lib.selection.c;

import android.graphics.Typeface;

/**
 * A text view's look in one selection state (see {@link FViewState}; here
 * {@code a(color)} is the text colour): {@code b(size)} text size in pixels, {@code a(typeface)}.
 */
public class FTextState extends FViewState
{
    @Override
    public FTextState a(int color)
    {
        setTextColor(color);
        return this;
    }

    public FTextState a(Integer color)
    {
        return a(color.intValue());
    }

    public FTextState b(int size)
    {
        setTextSize(size);
        return this;
    }

    public FTextState a(Typeface typeface)
    {
        setTypeface(typeface);
        return this;
    }
}
