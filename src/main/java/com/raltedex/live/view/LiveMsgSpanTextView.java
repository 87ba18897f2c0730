/*
 * An AppCompatTextView with only the two-argument constructor, so it can be inflated from XML but
 * not created in code from a Context alone.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LiveMsgSpanTextView extends AppCompatTextView
{

    public LiveMsgSpanTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
