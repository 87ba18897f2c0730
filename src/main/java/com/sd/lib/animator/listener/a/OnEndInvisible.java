package com.sd.lib.animator.listener.a;

import android.animation.Animator;
import android.view.View;

import com.sd.lib.animator.listener.FAnimatorListener;

/** Makes the view (given, or the animated one) invisible when the animation ends. */
public class OnEndInvisible extends FAnimatorListener
{
    public OnEndInvisible()
    {
        super();
    }

    public OnEndInvisible(View view)
    {
        super(view);
    }

    @Override
    public void onAnimationEnd(Animator animation)
    {
        super.onAnimationEnd(animation);
        final View view = getView(animation);
        if (view != null)
            view.setVisibility(View.INVISIBLE);
    }
}
