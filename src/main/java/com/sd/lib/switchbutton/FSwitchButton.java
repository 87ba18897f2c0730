package com.sd.lib.switchbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Switch drawn as a rounded track with a round thumb; a tap toggles it, moving the thumb
 * animated and telling the callback.
 */
public class FSwitchButton extends View implements SwitchButton
{
    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private boolean mChecked;
    /** Thumb position, 0 (off) to 1 (on). */
    private float mPosition;
    private ValueAnimator mAnimator;
    private a mCallback;

    public FSwitchButton(Context context)
    {
        this(context, null);
    }

    public FSwitchButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setClickable(true);
        setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                a(!mChecked, true, true);
            }
        });
    }

    @Override
    public boolean isChecked()
    {
        return mChecked;
    }

    @Override
    public boolean a(boolean checked, boolean anim, boolean notifyCallback)
    {
        if (mChecked == checked)
            return false;
        mChecked = checked;

        if (mAnimator != null)
            mAnimator.cancel();
        final float target = checked ? 1f : 0f;
        if (anim)
        {
            mAnimator = ValueAnimator.ofFloat(mPosition, target);
            mAnimator.setDuration(150);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
            {
                @Override
                public void onAnimationUpdate(ValueAnimator animation)
                {
                    mPosition = (float) animation.getAnimatedValue();
                    invalidate();
                }
            });
            mAnimator.start();
        } else
        {
            mPosition = target;
            invalidate();
        }

        if (notifyCallback && mCallback != null)
            mCallback.a(checked, this);
        return true;
    }

    @Override
    public void setOnCheckedChangeCallback(a callback)
    {
        mCallback = callback;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        final float density = getResources().getDisplayMetrics().density;
        final int width = resolveSize((int) (50 * density) + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        final int height = resolveSize((int) (30 * density) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        final float left = getPaddingLeft();
        final float top = getPaddingTop();
        final float width = getWidth() - getPaddingLeft() - getPaddingRight();
        final float height = getHeight() - getPaddingTop() - getPaddingBottom();
        if (width <= 0 || height <= 0)
            return;

        final float radius = height / 2f;
        mRect.set(left, top, left + width, top + height);
        mPaint.setColor(blend(COLOR_OFF, COLOR_ON, mPosition));
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        final float inset = height * 0.08f;
        final float thumbRadius = radius - inset;
        final float cx = left + radius + (width - 2 * radius) * mPosition;
        mPaint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }

    private static int blend(int from, int to, float fraction)
    {
        final int a = (int) (Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * fraction);
        final int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * fraction);
        final int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * fraction);
        final int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * fraction);
        return Color.argb(a, r, g, b);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        super.onDetachedFromWindow();
        if (mAnimator != null)
        {
            mAnimator.cancel();
            mPosition = mChecked ? 1f : 0f;
        }
    }
}
