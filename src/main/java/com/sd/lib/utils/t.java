package com.sd.lib.utils;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binding (shrunk names) over {@link FViewBinder}.
 */
public final class t
{
    private t()
    {
    }

    /** text, or the default text when empty */
    public static void a(TextView textView, CharSequence text, CharSequence defaultText)
    {
        FViewBinder.setTextView(textView, text, defaultText);
    }

    /** text shown, or the view hidden when empty */
    public static void a(TextView textView, CharSequence text)
    {
        FViewBinder.setTextViewVisibleOrGone(textView, text);
    }

    /** image shown, or the view hidden for resource 0 */
    public static void a(ImageView imageView, int resId)
    {
        FViewBinder.setImageViewVisibleOrGone(imageView, resId);
    }
}
