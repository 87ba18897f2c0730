/*
 * Frame container that shows a floating heart wherever the user double-taps, without consuming the
 * touch. Each ACTION_DOWN is timed against the previous one. A gap under 200 ms sets doubleTapped
 * and adds a temporary ImageView, which runs a combined pop, tilt, rise and fade and then removes
 * itself. The static factory methods build linear ObjectAnimators with a given duration and start
 * delay.
 */
package com.raltedex.module_small_video.appview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.raltedex.live.R;
import com.sd.libcore.view.BaseFrameView;

import java.util.Random;

public class SMVLikeView extends BaseFrameView
{
    /**
     * Candidate tilt angles in degrees. One is picked at random for each heart.
     */
    float angles[] = {-30, -20, 0, 20, 30};

    /**
     * lastTapTime is updated on every down, so three quick taps make two hearts: the second and
     * third taps each count as a double tap.
     */
    private long lastTapTime = 0;
    private long doubleTapInterval = 200;

    /**
     * Public flag that lets other code tell a double tap from a single one. It reflects only the
     * latest ACTION_DOWN.
     */
    public boolean doubleTapped = false; //是否是双击


    private Context context;

    public SMVLikeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setContext(context);
    }

    private void setContext(Context context)
    {
        this.context = context;
    }

    @Override
    protected void dispatchDraw(Canvas canvas)
    {
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev)
    {
        if (ev.getAction() == MotionEvent.ACTION_DOWN)
        {
            long now = System.currentTimeMillis();
            long tapInterval = now - lastTapTime;
            lastTapTime = now;
            if (tapInterval < doubleTapInterval)
            {
                doubleTapped = true;
                ImageView heart2 = new ImageView(context);
                // The 300x300 px heart is centred horizontally on the tap, with its bottom edge at
                // the tap point. Example: a tap at (500, 800) gives leftMargin 350 and topMargin
                // 500.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(300, 300);
                lp.leftMargin = (int) ev.getX() - 150;
                lp.topMargin = (int) ev.getY() - 300;
                heart2.setImageDrawable(getResources().getDrawable(R.drawable.smv_like_btn_anim_56));
                heart2.setLayoutParams(lp);
                addView(heart2);
                AnimatorSet set = new AnimatorSet();

                // All animators start together and rely on their start delays for order. From 0 to
                // 100 ms the heart scales from 2.0 to 0.9 and fades in, and from 150 to 200 ms it
                // settles to scale 1.0. From 400 ms it rises 600 px over 800 ms, fades out over
                // 300 ms and grows to 3x over 700 ms. The rotation has zero duration and one
                // target value, so the tilt is applied at once.
                set.play(
                        createFloatAnimator(heart2, "scaleX", 2.0f, 0.9f, 100, 0)
                ).with(
                        createFloatAnimator(heart2, "scaleY", 2.0f, 0.9f, 100, 0)
                ).with(
                        createRotationAnimator(heart2, 0, 0, angles[new Random().nextInt(angles.length)])
                ).with(
                        createAlphaAnimator(heart2, 0, 1.0f, 100, 0)
                ).with(
                        createFloatAnimator(heart2, "scaleX", 0.9f, 1.0f, 50, 150)
                ).with(
                        createFloatAnimator(heart2, "scaleY", 0.9f, 1.0f, 50, 150)
                ).with(
                        createTranslateYAnimator(heart2, 0, -600, 800, 400)
                ).with(
                        createAlphaAnimator(heart2, 1.0f, 0, 300, 400)
                ).with(
                        createFloatAnimator(heart2, "scaleX", 1.0f, 3.0f, 700, 400)
                ).with(
                        createFloatAnimator(heart2, "scaleY", 1.0f, 3.0f, 700, 400)
                );

                set.start();

                // The listener is added after start but long before the 1200 ms set can end.
                // removeViewInLayout detaches the heart without requesting a new layout.
                set.addListener(new AnimatorListenerAdapter()
                {
                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        super.onAnimationEnd(animation);
                        removeViewInLayout(heart2);
                    }
                });
            } else
            {
                doubleTapped = false;
            }
        }
        // The event is passed on in every case, so children still receive the touch.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * propertyName must name a float property setter on target, such as scaleX. The interpolator
     * is linear, and the delay counts from when this animator or its enclosing set starts.
     */
    public static ObjectAnimator createFloatAnimator(View target, String propertyName, float from, float to, long duration, long startDelay)
    {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    public static ObjectAnimator createTranslateXAnimator(View target, float from, float to, long duration, long startDelay)
    {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    public static ObjectAnimator createTranslateYAnimator(View target, float from, float to, long duration, long startDelay)
    {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationY", from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    public static ObjectAnimator createAlphaAnimator(View target, float from, float to, long duration, long startDelay)
    {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "alpha", from, to);
        animator.setInterpolator(new LinearInterpolator());
        animator.setStartDelay(startDelay);
        animator.setDuration(duration);
        return animator;
    }

    /**
     * The varargs angles become the keyframes. With a single value, ObjectAnimator animates from
     * the view's current rotation. The anonymous interpolator returns its input, which gives
     * linear timing.
     */
    public static ObjectAnimator createRotationAnimator(View target, long duration, long startDelay, float... angles)
    {
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "rotation", angles);
        animator.setDuration(duration);
        animator.setStartDelay(startDelay);
        animator.setInterpolator(new TimeInterpolator()
        {
            @Override
            public float getInterpolation(float input)
            {
                return input;
            }
        });
        return animator;
    }
}
