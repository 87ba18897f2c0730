package com.sd.lib.utils.extend;

import android.view.View;

import com.sd.lib.utils.FViewUtil;

/**
 * Keeps a view at a width:height ratio: the side named by {@link ScaleSide} is taken from the
 * size source (the view itself unless another is set) and the other side follows.
 */
public class FViewScaleLock implements View.OnLayoutChangeListener
{
    public enum ScaleSide
    {
        Width, Height
    }

    private final ScaleSide mSide;
    private float mScaleWidth;
    private float mScaleHeight;
    private View mView;
    private View mSource;

    public FViewScaleLock(ScaleSide side)
    {
        mSide = side;
    }

    public void setScale(float width, float height)
    {
        mScaleWidth = width;
        mScaleHeight = height;
        update();
    }

    /** The view to size; null stops the lock. */
    public void setView(View view)
    {
        setSource(null);
        mView = view;
        setSource(view);
    }

    private void setSource(View source)
    {
        if (mSource != null)
            mSource.removeOnLayoutChangeListener(this);
        mSource = source;
        if (source != null)
        {
            source.addOnLayoutChangeListener(this);
            update();
        }
    }

    /** setScale */
    public void a(float width, float height)
    {
        setScale(width, height);
    }

    /** setView */
    public void b(View view)
    {
        setView(view);
    }

    /** the view whose size gives the fixed side */
    public void a(View source)
    {
        setSource(source);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
    {
        update();
    }

    private void update()
    {
        if (mView == null || mSource == null || mScaleWidth <= 0 || mScaleHeight <= 0)
            return;
        if (mSide == ScaleSide.Width)
        {
            final int width = mSource.getWidth();
            if (width > 0)
                FViewUtil.setSize(mView, width, (int) (width * mScaleHeight / mScaleWidth));
        } else
        {
            final int height = mSource.getHeight();
            if (height > 0)
                FViewUtil.setSize(mView, (int) (height * mScaleWidth / mScaleHeight), height);
        }
    }
}
