package com.mirovo.tmui.widget.round;

import android.content.res.ColorStateList;

/**
 * TMUIRoundButtonDrawable under the name that its callers cast to.
 */
public interface RoundButtonDrawable {

    void setStroke(int width, ColorStateList colors);
}
