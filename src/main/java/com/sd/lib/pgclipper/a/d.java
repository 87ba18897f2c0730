package com.sd.lib.pgclipper.a;

/**
 * A bounds point: the end of one recorded clip. a(true) marks it as the bound the next clip
 * starts from.
 */
public class d extends a
{
    private boolean mLast;

    public d(int progress)
    {
        super(progress);
    }

    public void a(boolean last)
    {
        mLast = last;
    }

    public boolean isLast()
    {
        return mLast;
    }
}
