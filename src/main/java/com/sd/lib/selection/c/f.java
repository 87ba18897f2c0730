package com.sd.lib.selection.c;

import android.graphics.Typeface;

/**
 * A text view's look in one selection state under its shrunk name (see {@link g}; here
 * {@code a(color)} is the text colour): {@code b(size)} text size in pixels, {@code a(typeface)}.
 */
public class f extends g
{
    @Override
    public f a(int color)
    {
        setTextColor(color);
        return this;
    }

    public f a(Integer color)
    {
        return a(color.intValue());
    }

    public f b(int size)
    {
        setTextSize(size);
        return this;
    }

    public f a(Typeface typeface)
    {
        setTypeface(typeface);
        return this;
    }
}
