/*
 * Every text set on this view is passed through an FTextPattern whose ExpressionSpanHandler
 * replaces each expression match with a PaddedSpan drawing the matched drawable resource, so raw
 * text shows up with inline images.
 */
package com.raltedex.live.module.common.view;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.raltedex.live.module.common.expression.ExpressionSpanHandler;
import com.raltedex.live.module.common.span.PaddedSpan;
import com.sd.lib.span.b.FTextPattern;

public class IMSpanTextView extends AppCompatTextView
{
    private FTextPattern textPattern;

    public IMSpanTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type)
    {
        // TextView's constructor already calls setText before this class's fields are set, so the
        // pattern is fetched through the lazy getter rather than a field initializer.
        super.setText(getTextPattern().format(text), type);
    }

    private FTextPattern getTextPattern()
    {
        if (textPattern == null)
        {
            textPattern = new FTextPattern();
            textPattern.addMatcherHandler(new ExpressionSpanHandler()
            {
                @Override
                protected void replaceWithDrawable(String match, int start, int end, int resId, SpannableStringBuilder stringBuilder)
                {
                    // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the match outside the
                    // image span.
                    stringBuilder.setSpan(new PaddedSpan(IMSpanTextView.this.getContext(), resId), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            });
        }
        return textPattern;
    }
}
