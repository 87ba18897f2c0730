package com.sd.lib.dialoger.animator;

import android.animation.Animator;
import android.view.View;

/**
 * Makes the animation of a dialog's content view when it shows or dismisses (null for none).
 */
public interface AnimatorCreator
{
    Animator createAnimator(boolean show, View view);
}
