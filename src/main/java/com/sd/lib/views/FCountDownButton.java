package com.sd.lib.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The button of the verification-code screens that shows the count-down before a new code can
 * be asked for; the screen sets its text and state.
 */
public class FCountDownButton extends AppCompatButton
{
    public FCountDownButton(Context context)
    {
        super(context);
    }

    public FCountDownButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
