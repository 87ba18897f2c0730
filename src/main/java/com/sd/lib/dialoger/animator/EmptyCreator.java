package com.sd.lib.dialoger.animator;

import android.animation.Animator;
import android.view.View;

/**
 * No animation.
 */
public class EmptyCreator implements AnimatorCreator
{
    @Override
    public Animator createAnimator(boolean show, View view)
    {
        return null;
    }
}
