/*
 * Makes text look bold by turning on fake bold on the paint instead of using a bold typeface, and
 * adds 0.03 em letter spacing. Every constructor applies this style, so the result does not depend
 * on which one inflation uses.
 */
package com.raltedex.live.module.common.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class BoldTextView extends AppCompatTextView
{
    public BoldTextView(Context context)
    {
        super(context);
        applyBoldStyle();
    }

    public BoldTextView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        applyBoldStyle();
    }

    public BoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        applyBoldStyle();
    }

    private void applyBoldStyle()
    {
        final TextPaint paint = getPaint();
        if (paint != null)
        {
            paint.setFakeBoldText(true);
        }
        setLetterSpacing(0.03f);
    }
}
