package com.raltedex.live.module.common.videoeditor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A track with two thumbs that select a range of it. Positions are percents of the track: the
 * listener gets the left and the right thumb's positions while a thumb is dragged and when it is
 * let go.
 */
public class RangeSlider extends View
{
    public static final int THUMB_LEFT = 0;
    public static final int THUMB_RIGHT = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RangeChangeListener listener;
    private long maxDuration;
    private int left;
    private int right = 100;
    private int dragging = -1;

    public RangeSlider(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setRangeChangeListener(RangeChangeListener listener)
    {
        this.listener = listener;
    }

    /**
     * The duration in milliseconds that the whole track stands for.
     */
    public void setMaxDuration(long maxDuration)
    {
        this.maxDuration = maxDuration;
    }

    /**
     * Puts the thumbs back at the ends of the track.
     */
    public void resetRangePos()
    {
        left = 0;
        right = 100;
        invalidate();
        if (listener != null)
        {
            listener.onRangeChanged(THUMB_LEFT, left, right);
        }
    }

    private int thumbWidth()
    {
        return Math.max(1, getHeight() / 4);
    }

    private int toPercent(float x)
    {
        final int track = getWidth() - 2 * thumbWidth();
        if (track <= 0)
        {
            return 0;
        }
        return Math.max(0, Math.min(100, Math.round((x - thumbWidth()) * 100f / track)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        final int percent = toPercent(event.getX());
        switch (event.getActionMasked())
        {
            case MotionEvent.ACTION_DOWN:
                final int toLeft = Math.abs(percent - left);
                final int toRight = Math.abs(percent - right);
                dragging = toLeft < toRight || (toLeft == toRight && (percent < right || (percent == right && left >= 50)))
                        ? THUMB_LEFT : THUMB_RIGHT;
                if (listener != null)
                {
                    listener.onDragStart(dragging);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (dragging == THUMB_LEFT)
                {
                    left = Math.min(percent, right);
                } else if (dragging == THUMB_RIGHT)
                {
                    right = Math.max(percent, left);
                }
                invalidate();
                if (listener != null && dragging >= 0)
                {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP)
                    {
                        listener.onRangeChanged(dragging, left, right);
                    } else
                    {
                        listener.onRangeChanging(dragging, left, right);
                    }
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP)
                {
                    dragging = -1;
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        final int thumb = thumbWidth();
        final float track = getWidth() - 2 * thumb;
        final float leftX = thumb + track * left / 100f;
        final float rightX = thumb + track * right / 100f;
        paint.setColor(Color.argb(96, 0, 0, 0));
        canvas.drawRect(0, 0, leftX, getHeight(), paint);
        canvas.drawRect(rightX, 0, getWidth(), getHeight(), paint);
        paint.setColor(Color.rgb(255, 204, 0));
        canvas.drawRect(leftX - thumb, 0, leftX, getHeight(), paint);
        canvas.drawRect(rightX, 0, rightX + thumb, getHeight(), paint);
    }

    public interface RangeChangeListener
    {
        void onDragStart(int thumbIndex);

        /**
         * @param left  the left thumb's position, in percent of the track
         * @param right the right thumb's position, in percent of the track
         */
        void onRangeChanging(int thumbIndex, int left, int right);

        void onRangeChanged(int thumbIndex, int left, int right);
    }
}
