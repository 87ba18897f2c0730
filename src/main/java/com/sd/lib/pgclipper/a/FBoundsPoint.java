package com.sd.lib.pgclipper.a;

/**
 * A bounds point: the end of one recorded clip. setLast(true) marks it as the bound the next clip
 * starts from.
 */
public class FBoundsPoint extends FClipPoint
{
    private boolean mLast;

    public FBoundsPoint(int progress)
    {
        super(progress);
    }

    public void setLast(boolean last)
    {
        mLast = last;
    }

    public boolean isLast()
    {
        return mLast;
    }
}
