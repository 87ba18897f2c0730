package com.sd.lib.animator.listener.a;

import android.animation.Animator;
import android.view.View;

import com.sd.lib.animator.listener.FAnimatorListener;

/** Makes the view (given, or the animated one) visible when the animation starts. */
public class OnStartVisible extends FAnimatorListener
{
    public OnStartVisible()
    {
        super();
    }

    public OnStartVisible(View view)
    {
        super(view);
    }

    @Override
    public void onAnimationStart(Animator animation)
    {
        super.onAnimationStart(animation);
        final View view = getView(animation);
        if (view != null)
            view.setVisibility(View.VISIBLE);
    }
}
