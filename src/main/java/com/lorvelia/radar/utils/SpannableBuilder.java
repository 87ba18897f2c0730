/*
 * Builds styled CharSequences for TextViews. Static helpers colour every regex match in a string,
 * and an instance gathers appended pieces, each optionally coloured and clickable, into one
 * SpannableStringBuilder. A clickable part gets a ClickableSpan, drawn in the chosen colour
 * without an underline, on the same range as its ForegroundColorSpan. Clicks take effect only if
 * the TextView has a movement method that dispatches ClickableSpan clicks, such as
 * LinkMovementMethod.
 */
package com.lorvelia.radar.utils;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SpannableBuilder {
    /**
     * Stays null until the first append, so getBuilder returns null on an unused instance.
     */
    private SpannableStringBuilder builder = null;

    public static CharSequence highlight(String content, String regex, int color) {
        return highlight(content, regex, color, null);
    }

    public static CharSequence highlight(String content, String regex, final int color, final View.OnClickListener listener) {
        final SpannableString spannableContent = new SpannableString(content);
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(spannableContent);
        // Each match gets its own spans; for content "call 123-456" and regex \d+ the ranges are
        // 5..8 and 9..12, end exclusive.
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text inserted at either
            // edge.
            spannableContent.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (listener != null) {
                spannableContent.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        listener.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setColor(color);
                        ds.setUnderlineText(false);
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableContent;
    }

    public static CharSequence highlightAll(String content, List<String> regex, Map<String, Integer> styles) {
        return highlightAll(content, regex, styles, null);
    }

    public static CharSequence highlightAll(String content, List<String> regex, final Map<String, Integer> styles, final Map<String, View.OnClickListener> clickListeners) {
        final SpannableString spannableContent = new SpannableString(content);
        // Patterns run in list order over the same text, so where matches overlap, a span from a
        // later pattern is added on top.
        for (int i = 0; i < regex.size(); i++) {
            final String regexString = regex.get(i);
            Pattern pattern = Pattern.compile(regexString);
            Matcher matcher = pattern.matcher(spannableContent);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // Every regex in the list needs an entry in styles; a missing one yields null, and
                // unboxing it for the span throws NullPointerException.
                spannableContent.setSpan(new ForegroundColorSpan(styles.get(regexString)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                if (clickListeners != null) {
                    // A pattern without a listener in clickListeners is coloured but not
                    // clickable.
                    final View.OnClickListener listener = clickListeners.get(regexString);
                    if (listener != null) {
                        spannableContent.setSpan(new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {
                                listener.onClick(widget);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(styles.get(regexString));
                                ds.setUnderlineText(false);
                            }
                        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return spannableContent;
    }

    public SpannableBuilder append(String content) {
        return append(content, -1, null);
    }

    public SpannableBuilder append(String content, int color) {
        return append(content, color, null);
    }

    public SpannableBuilder append(String content, final int color, final View.OnClickListener listener) {
        // The builder is also recreated while it is still empty, which loses no text or spans.
        if (TextUtils.isEmpty(builder)) {
            builder = new SpannableStringBuilder();
        }
        // Null or empty content appends nothing.
        if (TextUtils.isEmpty(content)) {
            return this;
        }
        // -1 marks plain text with no colour span. As an ARGB int, -1 is also opaque white, so
        // passing white appends the text unstyled.
        if (color == -1) {
            builder.append(content);
            return this;
        }
        SpannableString subContent = new SpannableString(content);
        // The span covers the whole piece, 0 to content.length(); appending a Spannable copies its
        // spans into the builder at the new offset.
        subContent.setSpan(new ForegroundColorSpan(color), 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (listener != null) {
            subContent.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    listener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            }, 0, content.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(subContent);
        // Returning this lets calls chain, as in new SpannableBuilder().append("Hi ").append(name,
        // color).
        return this;
    }

    public SpannableStringBuilder getBuilder() {
        return builder;
    }
}
