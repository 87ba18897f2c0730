package com.sd.lib.utils;

import android.widget.TextView;

/**
 * Text binding under another name: setText falls back to the default text (see {@link FViewBinder}).
 */
public final class ViewBinder extends FViewBinder
{
    private ViewBinder()
    {
    }

    public static void setText(TextView textView, CharSequence text, CharSequence defaultText)
    {
        setTextView(textView, text, defaultText);
    }
}
