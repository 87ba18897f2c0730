package com.sd.lib.span.b;

import android.text.SpannableStringBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Finds patterns in a text and lets handlers put spans on the matches: addMatcherHandler adds a
 * handler (its getRegex() is the regular expression, handleMatcher handles each match), format
 * returns the text with the handlers' spans.
 */
public class FTextPattern
{
    public interface MatcherHandler
    {
        /** The regular expression to find. */
        String getRegex();

        /** Handles one match in the builder (which holds the whole text). */
        void handleMatcher(Matcher matcher, SpannableStringBuilder builder);
    }

    private final List<MatcherHandler> mHandlers = new ArrayList<>();

    public void addMatcherHandler(MatcherHandler handler)
    {
        if (handler != null && !mHandlers.contains(handler))
            mHandlers.add(handler);
    }

    public void removeMatcherHandler(MatcherHandler handler)
    {
        mHandlers.remove(handler);
    }

    /** The text with the spans of every handler; an empty builder for null. */
    public SpannableStringBuilder format(CharSequence text)
    {
        final SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        for (MatcherHandler handler : mHandlers)
        {
            final Matcher matcher = Pattern.compile(handler.getRegex()).matcher(builder.toString());
            while (matcher.find())
                handler.handleMatcher(matcher, builder);
        }
        return builder;
    }
}
