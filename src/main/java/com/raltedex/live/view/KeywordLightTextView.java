/*
 * Renders text with each occurrence of a keyword colored in res_main_color. setKeyword only stores
 * the keyword, and the coloring happens inside the overridden setText, so the keyword must be set
 * before the text it should mark. highlightKeyword escapes the keyword with escapeRegex, compiles
 * it as a pattern and adds one ForegroundColorSpan for each match it finds.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.raltedex.live.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 搜索关键字高亮标签
 */
public class KeywordLightTextView extends AppCompatTextView {

    private String keyword;

    public KeywordLightTextView(Context context) {
        super(context);
    }

    public KeywordLightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeywordLightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence charSequence, BufferType type) {
        // During construction keyword is still null, so any text the superclass sets takes the
        // plain branch. The highlighted branch works on toString(), so spans already on the
        // incoming text are dropped.
        if (!TextUtils.isEmpty(keyword) && charSequence != null) {
            int color = getResources().getColor(R.color.res_main_color);
            SpannableString spannableString = highlightKeyword(color, charSequence.toString(), keyword);
            super.setText(spannableString, type);
        } else {
            super.setText(charSequence, type);
        }
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public static SpannableString highlightKeyword(int color, String spanString, String keyword) {
        SpannableString spannableString = new SpannableString(spanString);
        //避免输入的关键词内包含正则表达式的字符，先对正则表达式的字符进行转义
        String keywordConverted = escapeRegex(keyword);
        String spanStringConverted = escapeRegex(spanString);
        //防止Pattern.compile(regex)的时候因非法输入发生异常
        if (spanStringConverted.contains(keywordConverted) && !TextUtils.isEmpty(keywordConverted)) {
            try {
                Pattern p = Pattern.compile(keywordConverted); //转义后的字符
                // Matching runs on the original text, so start and end are offsets into
                // spanString: for keyword "a.b" the pattern a\.b matches "xa.bx" from 1 to 4 and
                // does not match "axb".
                Matcher matcher = p.matcher(spannableString);
                while (matcher.find()) {
                    int start = matcher.start();  //start为转换后的字符再原字符中的位置
                    int end = matcher.end();
                    spannableString.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            } catch (Exception e) {

            }
        }
        return spannableString;
    }

    public static String escapeRegex(String regex) {
        if (!TextUtils.isEmpty(regex)) {
            // Backslash is escaped first; if it came later, it would double the backslashes
            // already inserted before the other characters. For example, "1+1" becomes "1\+1", and
            // a null or empty input is returned unchanged.
            String[] fbsArr = {"\\", "$", "(", ")", "*", "+", ".", "[", "]", "?", "^", "{", "}", "|"};
            for (String key : fbsArr) {
                if (regex.contains(key)) {
                    regex = regex.replace(key, "\\" + key);
                }
            }
        }
        return regex;
    }
}
