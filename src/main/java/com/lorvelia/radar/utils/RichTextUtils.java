/*
 * Builds styled CharSequences for TextViews in two ways. The static getColorString overloads find
 * each regex match in a string, color it, and can attach a click handler to the same range. An
 * instance instead collects pieces through chained append calls into one SpannableStringBuilder,
 * which finish returns. A ClickableSpan only reacts to taps when the TextView has a movement
 * method such as LinkMovementMethod.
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

/**
 * 根据正则表或者列表特定字符串改变颜色与绑定事件
 */

public class RichTextUtils {

    /**
     * Stays null until the first append; it is instance state, so one RichTextUtils builds one
     * string, and reusing the object keeps adding to it.
     */
    private SpannableStringBuilder builder = null;

    /**
     * 根据正则匹配设置指定颜色
     *
     * @param str  源字符串
     * @param func 正则
     * @param red  变色颜色
     */
    public static CharSequence getColorString(String str, String func, int red) {
        // Passes a null listener, so matches are colored but not clickable.
        return getColorString(str, func, red, null);
    }

    /**
     * 根据正则匹配设置指定颜色和点击事件
     *
     * @param str           源字符串
     * @param func          正则
     * @param red           变色颜色
     * @param clickListener 点击回调
     */
    public static CharSequence getColorString(String str, String func, final int red, final View.OnClickListener clickListener) {
        SpannableString spannableString = new SpannableString(str);
        // The regex is compiled on every call, and an invalid one throws PatternSyntaxException;
        // e.g. "call 110 now" with "\\d+" colors the range 5 to 8.
        Pattern pattern = Pattern.compile(func);
        Matcher matcher = pattern.matcher(spannableString);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(red);
            spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            /*点击事件*/
            if (clickListener != null) {
                ClickableSpan click = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        clickListener.onClick(widget);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // Keeps clickable text in the chosen color and removes the underline that
                        // ClickableSpan draws by default.
                        ds.setColor(red);
                        ds.setUnderlineText(false);
                    }
                };
                // The span covers the same range as the color, and every match shares one
                // listener; widget is the view that was tapped.
                spannableString.setSpan(click, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return spannableString;
    }

    /**
     * 根据正则列表匹配对应颜色
     *
     * @param str        源字符串
     * @param funcs      正则列表
     * @param colorReply map对应正则h和颜色
     */
    public static CharSequence getColorString(String str, List<String> funcs, Map<String, Integer> colorReply) {
        return getColorString(str, funcs, colorReply, null);
    }

    /**
     * 根据正则列表匹配对应颜色
     *
     * @param str           源字符串
     * @param funcs         正则列表
     * @param colorReply    map对应正则h和颜色
     * @param clickListener 回调
     */
    public static CharSequence getColorString(String str, List<String> funcs, Map<String, Integer> colorReply, Map<String, View.OnClickListener> clickListener) {
        SpannableString spannableString = new SpannableString(str);
        int size = funcs.size();
        for (int i = 0; i < size; i++) {
            String key = funcs.get(i);
            // Patterns are applied one by one in list order, and the same regex string is the key
            // into both maps.
            Pattern pattern = Pattern.compile(key);
            Matcher matcher = pattern.matcher(spannableString);
            while (matcher.find()) {
                int start = matcher.start();
                int end = matcher.end();
                // Each regex in funcs needs an entry in colorReply; a missing one unboxes null and
                // throws NullPointerException.
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(colorReply.get(key));
                spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                /*点击事件*/
                if (clickListener != null) {
                    // A pattern with no listener in the map is colored but not made clickable.
                    final View.OnClickListener clickListener1 = clickListener.get(key);
                    if (clickListener1 != null) {
                        ClickableSpan click = new ClickableSpan() {
                            @Override
                            public void onClick(View widget) {

                                clickListener1.onClick(widget);
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                ds.setColor(colorReply.get(key));
                                ds.setUnderlineText(false);
                            }
                        };
                        spannableString.setSpan(click, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            }
        }
        return spannableString;
    }

    public RichTextUtils append(String text) {
        // A color of -1 means no color, so the text is appended as plain text.
        return append(text, -1, null);
    }

    public RichTextUtils append(String text, int red) {
        return append(text, red, null);
    }

    public RichTextUtils append(final String text, final int color, final View.OnClickListener clickListener) {
        // isEmpty is true for null and also for a zero-length builder; the builder is created
        // before the text check, so finish returns non-null after any append.
        if (TextUtils.isEmpty(builder)) {
            builder = new SpannableStringBuilder();
        }
        // Null or empty text adds nothing but still returns this, so a chain of calls keeps going.
        if (TextUtils.isEmpty(text))
            return this;

        // -1 表示不设置颜色
        if (color == -1) {
            // The -1 marker is also the int value of opaque white (0xFFFFFFFF), so that color
            // can't be requested through this parameter.
            builder.append(text);
            return this;
        }

        SpannableString spannableString = new SpannableString(text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // The color spans the whole piece; EXCLUSIVE_EXCLUSIVE stops the span from growing over
        // text added next to it later.
        spannableString.setSpan(colorSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        /*点击事件*/
        if (clickListener != null) {
            ClickableSpan click = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    clickListener.onClick(widget);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(color);
                    ds.setUnderlineText(false);
                }
            };
            spannableString.setSpan(click, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        builder.append(spannableString);
        return this;
    }

    /**
     * Returns the live builder, not a copy, so any later append changes what the caller holds.
     */
    public SpannableStringBuilder finish() {
        return builder;
    }
}
