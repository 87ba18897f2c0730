package com.mirovo.tmui.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in the PingFang Medium font (assets/fonts/PingFangSC-Medium.ttf).
 */
public class TMUIPingFangMediumTextView extends AppCompatTextView {

    private static Typeface typeface;

    public TMUIPingFangMediumTextView(Context context) {
        this(context, null);
    }

    public TMUIPingFangMediumTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/PingFangSC-Medium.ttf");
        }
        setTypeface(typeface);
    }
}
