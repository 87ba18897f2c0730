package com.sd.lib.utils;

import android.widget.TextView;

/**
 * Text binding under another name: setText falls back to the default text (see {@link FViewBinder}).
 */
public final class TextViewBinder extends FViewBinder
{
    private TextViewBinder()
    {
    }

    public static void setText(TextView textView, CharSequence text, CharSequence defaultText)
    {
        setTextView(textView, text, defaultText);
    }
}
