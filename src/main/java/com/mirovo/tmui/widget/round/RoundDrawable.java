package com.mirovo.tmui.widget.round;

import android.content.res.ColorStateList;

/**
 * TMUIRoundButtonDrawable under the name that its callers cast to.
 */
public interface RoundDrawable {

    void setBackgroundColors(ColorStateList colors);
}
