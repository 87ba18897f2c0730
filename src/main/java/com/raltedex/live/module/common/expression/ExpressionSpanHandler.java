/*
 * Turns bracketed tokens in text into emoji images. Each match of getRegex, such as "[face3]",
 * loses its brackets, is resolved to a drawable id and is handed with its start and end to the
 * subclass's replaceWithDrawable.
 */
package com.raltedex.live.module.common.expression;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;

/**
 * 处理表情
 */
public abstract class ExpressionSpanHandler implements com.sd.lib.span.b.FTextPattern.MatcherHandler {

    @Override
    public final void handleMatcher(Matcher matcher, SpannableStringBuilder ssb) {
        final String find = matcher.group();
        final int start = matcher.start();
        final int end = matcher.end();
        // "[face3]" becomes "face3"; the regex ensures at least one non-bracket character between
        // the brackets.
        final String key = find.substring(1, find.length() - 1);

        final int resId = com.sd.lib.utils.context.FResUtil.getIdentifierForDrawable(key);
        if (resId == 0)
            return;

        Drawable drawable = null;
        try {
            drawable = ContextCompat.getDrawable(com.sd.lib.context.FContext.get(), resId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The drawable is loaded only to confirm the resource can be inflated and is not passed
        // on; a failed load leaves the text unchanged.
        if (drawable == null)
            return;

        replaceWithDrawable(key, start, end, resId, ssb);
    }

    @Override
    public final String getRegex() {
        // Matches "[", then one or more characters that are neither bracket, then "]", so "[[a]]"
        // yields only "[a]".
        return "\\[([^\\[\\]]+)\\]";
    }

    protected abstract void replaceWithDrawable(String key,
                                                int start, int end, int resId, SpannableStringBuilder ssb);

}
