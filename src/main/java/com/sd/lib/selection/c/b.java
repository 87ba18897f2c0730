package com.sd.lib.selection.c;

/**
 * An image view's look in one selection state under its shrunk name (see {@link g}; here
 * {@code a(resId)} is the image): {@code b(resId)} background resource.
 */
public class b extends g
{
    @Override
    public b a(int resId)
    {
        setImageResource(resId);
        return this;
    }

    public b a(Integer resId)
    {
        return a(resId.intValue());
    }

    public b b(int resId)
    {
        setBackgroundResource(resId);
        return this;
    }

    public b b(Integer resId)
    {
        return b(resId.intValue());
    }
}
