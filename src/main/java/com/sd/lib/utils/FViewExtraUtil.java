package com.sd.lib.utils;

import android.view.View;

/**
 * View helpers that {@link FViewUtil} lacks.
 */
public final class FViewExtraUtil
{
    private FViewExtraUtil()
    {
    }

    /** setPaddingRight */
    public static void setPaddingRight(View view, int value)
    {
        if (view != null)
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), value, view.getPaddingBottom());
    }

    /** Whether the view is attached to a window. */
    public static boolean isAttachedToWindow(View view)
    {
        return view != null && view.isAttachedToWindow();
    }

    /** Resets what animations change: alpha 1, scale 1, no translation or rotation. */
    public static void resetAnimatedProperties(View view)
    {
        if (view == null)
            return;
        view.setAlpha(1f);
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
    }
}
