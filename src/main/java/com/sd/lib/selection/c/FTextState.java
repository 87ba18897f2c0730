package com.sd.lib.selection.c;

/**
 * A text view's look in one selection state (see {@link FViewState}; here
 * {@code a(color)} is the text colour).
 */
public class FTextState extends FViewState
{
    @Override
    public FTextState a(int color)
    {
        setTextColor(color);
        return this;
    }
}
