package com.sd.lib.span.b;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds patterns in a text and lets handlers put spans on the matches: a(handler) adds a handler
 * (its a() is the regular expression, a(matcher, builder) handles each match), a(text) returns
 * the text with the handlers' spans.
 */
public class c
{
    public interface a
    {
        /** The regular expression to find. */
        String a();

        /** Handles one match in the builder (which holds the whole text). */
        void a(Matcher matcher, SpannableStringBuilder builder);
    }

    private final List<a> mHandlers = new ArrayList<>();

    public void a(a handler)
    {
        if (handler != null && !mHandlers.contains(handler))
            mHandlers.add(handler);
    }

    public void b(a handler)
    {
        mHandlers.remove(handler);
    }

    /** The text with the spans of every handler; an empty builder for null. */
    public SpannableStringBuilder a(CharSequence text)
    {
        final SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        for (a handler : mHandlers)
        {
            final Matcher matcher = Pattern.compile(handler.a()).matcher(builder.toString());
            while (matcher.find())
                handler.a(matcher, builder);
        }
        return builder;
    }
}
