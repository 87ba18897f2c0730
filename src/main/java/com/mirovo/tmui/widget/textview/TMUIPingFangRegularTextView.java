package com.mirovo.tmui.widget.textview;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view in the PingFang Regular font (assets/fonts/PingFangSC-Regular.ttf).
 */
public class TMUIPingFangRegularTextView extends AppCompatTextView {

    private static Typeface typeface;

    public TMUIPingFangRegularTextView(Context context) {
        this(context, null);
    }

    public TMUIPingFangRegularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), "fonts/PingFangSC-Regular.ttf");
        }
        setTypeface(typeface);
    }
}
