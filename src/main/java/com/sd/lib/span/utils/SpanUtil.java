package com.sd.lib.span.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;

/** Span helpers. */
public class SpanUtil
{
    protected SpanUtil()
    {
    }

    /** Appends the text with the spans on it. */
    public static void appendSpan(SpannableStringBuilder builder, CharSequence text, Object... spans)
    {
        if (builder == null || text == null || text.length() == 0)
            return;
        final int start = builder.length();
        builder.append(text);
        if (spans == null)
            return;
        for (Object span : spans)
        {
            if (span != null)
                builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
