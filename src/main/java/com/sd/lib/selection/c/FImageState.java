package com.sd.lib.selection.c;

/**
 * An image view's look in one selection state (see {@link FViewState}; here
 * {@code a(resId)} is the image).
 */
public class FImageState extends FViewState
{
    @Override
    public FImageState a(int resId)
    {
        setImageResource(resId);
        return this;
    }
}
