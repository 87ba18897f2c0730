package com.mirovo.tmui.widget.round;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * A button on a TMUIRoundButtonDrawable built from its attributes.
 */
public class TMUIRoundButton extends AppCompatButton {

    public TMUIRoundButton(Context context) {
        this(context, null);
    }

    public TMUIRoundButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMUIRoundButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackground(TMUIRoundButtonDrawable.fromAttributeSet(context, attrs, defStyleAttr));
    }

    /** Fills the round background with the colour, keeping its shape. */
    @Override
    public void setBackgroundColor(int color) {
        if (getBackground() instanceof TMUIRoundButtonDrawable) {
            ((TMUIRoundButtonDrawable) getBackground()).setBgData(ColorStateList.valueOf(color));
        } else {
            super.setBackgroundColor(color);
        }
    }

    /** Sets the border: its width in pixels (0 for none) and its colour. */
    public void a(int width, int color) {
        ((TMUIRoundButtonDrawable) getBackground()).setStrokeData(width, ColorStateList.valueOf(color));
    }
}
