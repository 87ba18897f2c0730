package com.mirovo.tmui.widget.round;

import android.graphics.drawable.GradientDrawable;

/**
 * TMUIRoundButtonDrawable seen as a gradient, under the shrunk name that its callers cast to.
 */
public interface a {

    void setOrientation(GradientDrawable.Orientation orientation);

    void setColors(int[] colors);
}
