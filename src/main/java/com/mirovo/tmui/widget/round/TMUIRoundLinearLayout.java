package com.mirovo.tmui.widget.round;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A LinearLayout on a TMUIRoundButtonDrawable built from its attributes.
 */
public class TMUIRoundLinearLayout extends LinearLayout {

    public TMUIRoundLinearLayout(Context context) {
        this(context, null);
    }

    public TMUIRoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackground(TMUIRoundButtonDrawable.fromAttributeSet(context, attrs, 0));
    }
}
