package com.sd.lib.progress.seek;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.sd.lib.progress.pgb.FProgressBar;
import com.sd.lib.res.R;

/**
 * Seek layout: a child {@link FProgressBar} shows the progress (when synchronised) and another
 * child is the thumb, moved along the width by the progress; the user drags it when touchable.
 * A layout without children gets a default bar and thumb, one without a thumb a default thumb.
 * Every change of the progress, by the user or by code, reaches the progress callbacks.
 */
public class FSeekLayout extends FrameLayout implements SeekLayout
{
    private int mMin = 0;
    private int mMax = 100;
    private int mProgress = 0;

    private boolean mTouchable = true;
    private boolean mSynchronizeProgress = true;
    private boolean mTracking;

    private FProgressBar mProgressBar;
    private View mThumb;

    private ProgressInterceptor mInterceptor;
    private a mShortCallback;
    private OnProgressChangeCallback mProgressCallback;
    private OnTrackingTouchCallback mTrackingCallback;

    public FSeekLayout(Context context)
    {
        this(context, null);
    }

    public FSeekLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        findChildren();
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        if (mThumb == null)
            findChildren();
    }

    private void findChildren()
    {
        mProgressBar = null;
        mThumb = null;
        for (int i = 0; i < getChildCount(); i++)
        {
            final View child = getChildAt(i);
            if (mProgressBar == null && child instanceof FProgressBar)
                mProgressBar = (FProgressBar) child;
            else if (mThumb == null)
                mThumb = child;
        }

        final float density = getResources().getDisplayMetrics().density;
        if (mProgressBar == null && mThumb == null)
        {
            final FProgressBar bar = new FProgressBar(getContext());
            addView(bar, 0, new LayoutParams(LayoutParams.MATCH_PARENT, Math.round(3 * density), Gravity.CENTER_VERTICAL));
            mProgressBar = bar;
        }
        if (mThumb == null)
        {
            final ImageView thumb = new ImageView(getContext());
            thumb.setImageResource(R.drawable.res_seek_bar_thumb);
            addView(thumb, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
            mThumb = thumb;
        }
        syncProgressBar();
    }

    //---------- values ----------

    @Override
    public int getMin()
    {
        return mMin;
    }

    @Override
    public int getMax()
    {
        return mMax;
    }

    @Override
    public int getProgress()
    {
        return mProgress;
    }

    @Override
    public void setMin(int min)
    {
        mMin = min;
        if (mMax < min)
            mMax = min;
        syncProgressBar();
        updateProgress(mProgress, false);
    }

    @Override
    public void setMax(int max)
    {
        mMax = max;
        if (mMin > max)
            mMin = max;
        syncProgressBar();
        updateProgress(mProgress, false);
    }

    @Override
    public void setProgress(int progress)
    {
        updateProgress(progress, false);
    }

    @Override
    public void a(int max)
    {
        setMax(max);
    }

    @Override
    public void b(int min)
    {
        setMin(min);
    }

    @Override
    public void c(int progress)
    {
        setProgress(progress);
    }

    @Override
    public void setTouchable(boolean touchable)
    {
        mTouchable = touchable;
    }

    @Override
    public void setSynchronizeProgress(boolean synchronize)
    {
        mSynchronizeProgress = synchronize;
        syncProgressBar();
    }

    @Override
    public void setProgressInterceptor(ProgressInterceptor interceptor)
    {
        mInterceptor = interceptor;
    }

    @Override
    public void setOnProgressChangeCallback(a callback)
    {
        mShortCallback = callback;
    }

    @Override
    public void setOnProgressChangeCallback(OnProgressChangeCallback callback)
    {
        mProgressCallback = callback;
    }

    @Override
    public void setOnTrackingTouchCallback(OnTrackingTouchCallback callback)
    {
        mTrackingCallback = callback;
    }

    private void updateProgress(int progress, boolean fromUser)
    {
        if (mInterceptor != null)
            progress = mInterceptor.interceptProgress(this, progress);
        final int value = Math.max(mMin, Math.min(mMax, progress));
        final boolean changed = value != mProgress;
        mProgress = value;
        syncProgressBar();
        updateThumb();
        if (!changed)
            return;
        if (mShortCallback != null)
            mShortCallback.a(this, value, fromUser);
        if (mProgressCallback != null)
            mProgressCallback.onProgressChanged(this, value, fromUser);
    }

    private void syncProgressBar()
    {
        if (mProgressBar == null || !mSynchronizeProgress)
            return;
        mProgressBar.setMax(mMax);
        mProgressBar.setMin(mMin);
        mProgressBar.setProgress(mProgress);
    }

    //---------- layout ----------

    private int thumbWidth()
    {
        return mThumb == null ? 0 : mThumb.getMeasuredWidth();
    }

    /** Width the thumb's centre moves over. */
    private int trackWidth()
    {
        return Math.max(0, getWidth() - getPaddingLeft() - getPaddingRight() - thumbWidth());
    }

    private float fraction()
    {
        return mMax == mMin ? 0f : (mProgress - mMin) / (float) (mMax - mMin);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom)
    {
        super.onLayout(changed, left, top, right, bottom);
        if (mProgressBar != null && mThumb != null)
        {
            // The bar runs between the thumb's outermost centres.
            final int inset = thumbWidth() / 2;
            final int barLeft = getPaddingLeft() + inset;
            final int barRight = right - left - getPaddingRight() - inset;
            mProgressBar.layout(barLeft, mProgressBar.getTop(), Math.max(barLeft, barRight), mProgressBar.getBottom());
        }
        updateThumb();
    }

    private void updateThumb()
    {
        if (mThumb == null)
            return;
        final int targetLeft = getPaddingLeft() + Math.round(trackWidth() * fraction());
        mThumb.setTranslationX(targetLeft - mThumb.getLeft());
    }

    //---------- touch ----------

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return mTouchable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (!mTouchable)
            return false;
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                setTracking(true);
                if (getParent() != null)
                    getParent().requestDisallowInterceptTouchEvent(true);
                updateProgress(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                updateProgress(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
                updateProgress(progressAt(event.getX()), true);
                setTracking(false);
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (mTracking)
                {
                    mTracking = false;
                    if (mTrackingCallback != null)
                        mTrackingCallback.onTrackingTouchCancel(this);
                }
                return true;
            default:
                return true;
        }
    }

    private void setTracking(boolean tracking)
    {
        if (mTracking == tracking)
            return;
        mTracking = tracking;
        if (mTrackingCallback != null)
            mTrackingCallback.onTrackingTouchChanged(this, tracking);
    }

    /** The progress for a touch at x, the thumb's centre following the finger. */
    private int progressAt(float x)
    {
        final int track = trackWidth();
        if (track <= 0)
            return mProgress;
        final float fraction = (x - getPaddingLeft() - thumbWidth() / 2f) / track;
        final float clamped = Math.max(0f, Math.min(1f, fraction));
        return mMin + Math.round(clamped * (mMax - mMin));
    }
}
