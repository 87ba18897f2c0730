/*
 * A text view that always draws its text with a faked bold stroke and slightly wider letter
 * spacing. Each of the three constructors runs the same init step after the superclass
 * constructor.
 */
package com.raltedex.live.module.common.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class ComBoldTextView extends AppCompatTextView
{
    public ComBoldTextView(Context context)
    {
        super(context);
        init();
    }

    public ComBoldTextView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public ComBoldTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs after super, so the paint created by the superclass already exists. Letter spacing is
     * in ems: 0.03f at a 20px text size adds about 0.6px between letters.
     */
    private void init()
    {
        // 文字加粗
        TextPaint paint = getPaint();
        if (paint != null)
        {
            paint.setFakeBoldText(true);
        }
        // 设置字间距
        setLetterSpacing(0.03f);
    }
}
