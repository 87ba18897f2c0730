package com.sd.lib.progress.pgb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.sd.lib.res.R;

/**
 * Horizontal progress bar: the view's background is the track and the progress drawable (or
 * colour) fills from the start point to the progress. The start point is the minimum unless one
 * is set with {@link #a(Integer)}, so a range such as -100..100 can fill from 0 either way.
 */
public class FProgressBar extends View
{
    private int mMin = 0;
    private int mMax = 100;
    private int mProgress = 0;
    private Integer mStartPoint;
    private Drawable mProgressDrawable;

    public FProgressBar(Context context)
    {
        this(context, null);
    }

    public FProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        if (getBackground() == null)
            setBackgroundResource(R.drawable.res_progress_bar_background);
        mProgressDrawable = ContextCompat.getDrawable(context, R.drawable.res_progress_bar_progress);
    }

    public void setProgressImage(int resId)
    {
        mProgressDrawable = ContextCompat.getDrawable(getContext(), resId);
        invalidate();
    }

    public void setProgressColor(int color)
    {
        mProgressDrawable = new ColorDrawable(color);
        invalidate();
    }

    public int getMin()
    {
        return mMin;
    }

    public int getMax()
    {
        return mMax;
    }

    public int getProgress()
    {
        return mProgress;
    }

    /** Sets the range; the progress is kept inside it. */
    public void setMin(int min)
    {
        mMin = min;
        if (mMax < min)
            mMax = min;
        setProgressInternal(mProgress);
    }

    public void setMax(int max)
    {
        mMax = max;
        if (mMin > max)
            mMin = max;
        setProgressInternal(mProgress);
    }

    public void setProgress(int progress)
    {
        setProgressInternal(progress);
    }

    /** Same as {@link #setProgress(int)}. */
    public void c(int progress)
    {
        setProgress(progress);
    }

    /** The value the fill starts from; null fills from the minimum. */
    public void a(Integer startPoint)
    {
        mStartPoint = startPoint;
        invalidate();
    }

    private void setProgressInternal(int progress)
    {
        final int value = Math.max(mMin, Math.min(mMax, progress));
        if (value != mProgress)
        {
            mProgress = value;
        }
        invalidate();
    }

    /** Position of a value across the drawing width, 0 to 1. */
    private float fractionOf(int value)
    {
        if (mMax == mMin)
            return 0f;
        final float fraction = (value - mMin) / (float) (mMax - mMin);
        return Math.max(0f, Math.min(1f, fraction));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        if (mProgressDrawable == null)
            return;
        final int left = getPaddingLeft();
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0)
            return;
        final int start = mStartPoint == null ? mMin : Math.max(mMin, Math.min(mMax, mStartPoint));
        final float from = fractionOf(Math.min(start, mProgress));
        final float to = fractionOf(Math.max(start, mProgress));
        if (to <= from)
            return;
        mProgressDrawable.setBounds(left + Math.round(width * from), getPaddingTop(), left + Math.round(width * to), getHeight() - getPaddingBottom());
        mProgressDrawable.draw(canvas);
    }
}
