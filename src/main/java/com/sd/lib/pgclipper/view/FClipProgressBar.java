package com.sd.lib.pgclipper.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.sd.lib.pgclipper.a.FClipPoint;
import com.sd.lib.pgclipper.a.FBoundsPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress bar of a recording made of clips: the progress is filled in the progress colour and
 * the points (clip bounds and marks) are drawn as thin bars at their progress.
 * a() clears the marks, b() the bounds, a(point) adds a point, b(index) removes the bounds from
 * that index on, c(progress) goes back to a progress dropping the points after it, c() removes
 * the last bound, d() redraws.
 */
public class FClipProgressBar extends View
{
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<FClipPoint> mPoints = new ArrayList<>();
    private final List<FBoundsPoint> mBounds = new ArrayList<>();

    private int mMax = 100;
    private int mProgress;
    private int mColorProgress = Color.parseColor("#FF4081");
    private int mColorBackground = Color.parseColor("#33000000");
    private int mColorPoint = Color.WHITE;
    private final float mPointWidth;

    public FClipProgressBar(Context context)
    {
        this(context, null);
    }

    public FClipProgressBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mPointWidth = 2 * getResources().getDisplayMetrics().density;
    }

    public void setColorProgress(int color)
    {
        mColorProgress = color;
        invalidate();
    }

    public void setMax(int max)
    {
        mMax = Math.max(0, max);
        invalidate();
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

    /** Removes the marks (points that are not bounds). */
    public void a()
    {
        mPoints.clear();
        invalidate();
    }

    /** Removes all bounds. */
    public void b()
    {
        mBounds.clear();
        invalidate();
    }

    /** Adds a mark, or a bound when the point is a bounds point. */
    public void a(FClipPoint point)
    {
        if (point == null)
            return;
        if (point instanceof FBoundsPoint)
            mBounds.add((FBoundsPoint) point);
        else
            mPoints.add(point);
        invalidate();
    }

    /** Removes the bounds from the index on. */
    public void b(int startIndex)
    {
        if (startIndex < 0)
            startIndex = 0;
        while (mBounds.size() > startIndex)
            mBounds.remove(mBounds.size() - 1);
        invalidate();
    }

    /** The last bound, or null. */
    public FBoundsPoint getLastBoundsPoint()
    {
        return mBounds.isEmpty() ? null : mBounds.get(mBounds.size() - 1);
    }

    /** Goes back to a progress: the marks after it are removed. */
    public void c(int progress)
    {
        setProgress(progress);
        for (int i = mPoints.size() - 1; i >= 0; i--)
        {
            if (mPoints.get(i).getProgress() > mProgress)
                mPoints.remove(i);
        }
        invalidate();
    }

    /** Removes the last bound. */
    public void c()
    {
        if (!mBounds.isEmpty())
            mBounds.remove(mBounds.size() - 1);
        invalidate();
    }

    /** Redraws, after a point changed. */
    public void d()
    {
        invalidate();
    }

    private float xOf(int progress)
    {
        final int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (mMax <= 0)
            return getPaddingLeft();
        return getPaddingLeft() + width * Math.min(1f, progress / (float) mMax);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        final float top = getPaddingTop();
        final float bottom = getHeight() - getPaddingBottom();

        mPaint.setColor(mColorBackground);
        canvas.drawRect(getPaddingLeft(), top, getWidth() - getPaddingRight(), bottom, mPaint);

        mPaint.setColor(mColorProgress);
        canvas.drawRect(getPaddingLeft(), top, xOf(mProgress), bottom, mPaint);

        for (FClipPoint point : mPoints)
            drawPoint(canvas, point, top, bottom);
        for (FBoundsPoint point : mBounds)
            drawPoint(canvas, point, top, bottom);
    }

    private void drawPoint(Canvas canvas, FClipPoint point, float top, float bottom)
    {
        if (point.getProgress() <= 0)
            return;
        final float x = xOf(point.getProgress());
        mPaint.setColor(point.getColor() != 0 ? point.getColor() : mColorPoint);
        canvas.drawRect(x - mPointWidth, top, x, bottom, mPaint);
    }
}
