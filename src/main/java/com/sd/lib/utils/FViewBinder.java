package com.sd.lib.utils;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Binds values to views.
 */
public class FViewBinder
{
    protected FViewBinder()
    {
    }

    /** Sets the text, or the default text when the text is empty. */
    public static void setTextView(TextView textView, CharSequence text, CharSequence defaultText)
    {
        if (textView != null)
            textView.setText(TextUtils.isEmpty(text) ? defaultText : text);
    }

    public static void setTextView(TextView textView, CharSequence text)
    {
        if (textView != null)
            textView.setText(text);
    }

    /** Sets the text and shows the view, or hides it (GONE) when the text is empty. */
    public static void setTextViewVisibleOrGone(TextView textView, CharSequence text)
    {
        if (textView == null)
            return;
        if (TextUtils.isEmpty(text))
        {
            FViewUtil.setVisibility(textView, android.view.View.GONE);
        } else
        {
            textView.setText(text);
            FViewUtil.setVisibility(textView, android.view.View.VISIBLE);
        }
    }

    /** Sets the image and shows the view, or hides it (GONE) when the resource id is 0 or -1 (none). */
    public static void setImageViewVisibleOrGone(ImageView imageView, int resId)
    {
        if (imageView == null)
            return;
        if (resId == 0 || resId == -1)
        {
            FViewUtil.setVisibility(imageView, android.view.View.GONE);
        } else
        {
            imageView.setImageResource(resId);
            FViewUtil.setVisibility(imageView, android.view.View.VISIBLE);
        }
    }

    public static void setImageResource(ImageView imageView, int resId)
    {
        if (imageView != null)
            imageView.setImageResource(resId);
    }
}
