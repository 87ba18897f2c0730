package com.sd.lib.dialoger.animator;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Slides the content in from (and out to) the edge it sits on: the top for content placed at the
 * top, otherwise the bottom.
 */
public class SlideTopBottomCreator implements AnimatorCreator
{
    @Override
    public Animator createAnimator(boolean show, View view)
    {
        final ViewGroup.LayoutParams params = view.getLayoutParams();
        final boolean top = params instanceof FrameLayout.LayoutParams
                && (((FrameLayout.LayoutParams) params).gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
        final View parent = (View) view.getParent();
        final float distance = parent == null ? view.getHeight() : parent.getHeight();
        final float outside = top ? -distance : distance;
        final ObjectAnimator animator = show ? ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, outside, 0)
                : ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0, outside);
        animator.setDuration(200);
        return animator;
    }
}
