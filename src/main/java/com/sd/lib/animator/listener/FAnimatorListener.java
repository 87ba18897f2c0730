package com.sd.lib.animator.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

/** Animator listener with empty methods, optionally bound to a view. */
public class FAnimatorListener extends AnimatorListenerAdapter
{
    private final View mView;

    public FAnimatorListener()
    {
        this(null);
    }

    public FAnimatorListener(View view)
    {
        mView = view;
    }

    /** The bound view, or else the view the animation animates (null when there is none). */
    protected View getView(Animator animation)
    {
        if (mView != null)
            return mView;
        if (animation instanceof ObjectAnimator)
        {
            final Object target = ((ObjectAnimator) animation).getTarget();
            if (target instanceof View)
                return (View) target;
        }
        return null;
    }
}
