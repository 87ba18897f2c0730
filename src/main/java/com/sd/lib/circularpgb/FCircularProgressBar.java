package com.sd.lib.circularpgb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round progress bar: a ring track with an arc from the top, clockwise, for the progress
 * (0 to the maximum, 100 by default).
 */
public class FCircularProgressBar extends View
{
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private int mMax = 100;
    private int mProgress;
    private int mProgressColor = Color.parseColor("#FF4081");
    private int mTrackColor = Color.parseColor("#33FFFFFF");
    private final float mStrokeWidth;

    public FCircularProgressBar(Context context)
    {
        this(context, null);
    }

    public FCircularProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mStrokeWidth = 3 * getResources().getDisplayMetrics().density;
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setMax(int max)
    {
        mMax = Math.max(0, max);
        setProgress(mProgress);
    }

    public int getMax()
    {
        return mMax;
    }

    public void setProgress(int progress)
    {
        mProgress = Math.max(0, Math.min(mMax, progress));
        invalidate();
    }

    public int getProgress()
    {
        return mProgress;
    }

    public void setProgressColor(int color)
    {
        mProgressColor = color;
        invalidate();
    }

    public void setTrackColor(int color)
    {
        mTrackColor = color;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        final int size = Math.round(36 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        final float half = mStrokeWidth / 2f;
        final float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= mStrokeWidth)
            return;
        final float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2f;
        final float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        mRect.set(left + half, top + half, left + size - half, top + size - half);

        mPaint.setStrokeWidth(mStrokeWidth);
        mPaint.setColor(mTrackColor);
        canvas.drawArc(mRect, 0, 360, false, mPaint);

        if (mMax > 0 && mProgress > 0)
        {
            mPaint.setColor(mProgressColor);
            canvas.drawArc(mRect, -90, 360f * mProgress / mMax, false, mPaint);
        }
    }
}
