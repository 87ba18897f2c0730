package com.sd.lib.utils;

import android.widget.TextView;

/**
 * Text binding under another name: setText shows the text or hides the view when it is empty;
 * setTextOrDefault falls back to the default text (see {@link FViewBinder}).
 */
public final class TextViewUtils
{
    private TextViewUtils()
    {
    }

    public static void setText(TextView textView, CharSequence text)
    {
        FViewBinder.setTextViewVisibleOrGone(textView, text);
    }

    public static void setTextOrDefault(TextView textView, CharSequence text, CharSequence defaultText)
    {
        FViewBinder.setTextView(textView, text, defaultText);
    }
}
