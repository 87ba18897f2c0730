package com.sd.lib.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text takes a word from the app: each "%s" of the text set on it
 * is replaced by {@link #getReplaceString()}.
 */
public abstract class FReplaceStringTextView extends AppCompatTextView
{
    public FReplaceStringTextView(Context context)
    {
        super(context);
    }

    public FReplaceStringTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FReplaceStringTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /** The word put in place of "%s". */
    protected abstract String getReplaceString();

    @Override
    public void setText(CharSequence text, BufferType type)
    {
        if (text != null && text.toString().contains("%s"))
        {
            final String replace = getReplaceString();
            text = text.toString().replace("%s", replace == null ? "" : replace);
        }
        super.setText(text, type);
    }
}
