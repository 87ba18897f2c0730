package com.sd.lib.utils.extend;

import android.view.View;

import com.sd.lib.utils.FViewUtil;

/**
 * Sets one side ({@link Boundary}) of a view to a locked size.
 */
public class FViewSizeLocker
{
    public enum Boundary
    {
        Width, Height
    }

    private final Boundary mBoundary;
    private View mView;
    private int mSize;

    public FViewSizeLocker(Boundary boundary)
    {
        mBoundary = boundary;
    }

    /** the view */
    public void a(View view)
    {
        mView = view;
    }

    /** locks the side at the size */
    public void a(int size)
    {
        mSize = size;
        if (mBoundary == Boundary.Width)
            FViewUtil.setWidth(mView, size);
        else
            FViewUtil.setHeight(mView, size);
    }

    /** the locked size, 0 before one is set */
    public int d()
    {
        return mSize;
    }
}
