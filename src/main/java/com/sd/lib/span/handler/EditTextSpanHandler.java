package com.sd.lib.span.handler;

import android.text.Editable;
import android.text.Spanned;
import android.text.style.ReplacementSpan;
import android.widget.EditText;

/**
 * Inserts spans into an edit text: a(text, span) inserts the text at the cursor with the span on
 * it, d() deletes before the cursor like the delete key, removing a whole image span at once.
 */
public class EditTextSpanHandler
{
    private final EditText mEditText;

    public EditTextSpanHandler(EditText editText)
    {
        if (editText == null)
            throw new IllegalArgumentException("editText is null");
        mEditText = editText;
    }

    public void a(String text, Object span)
    {
        if (text == null || text.isEmpty())
            return;
        final Editable editable = mEditText.getText();
        int start = Math.max(0, mEditText.getSelectionStart());
        int end = Math.max(0, mEditText.getSelectionEnd());
        if (start > end)
        {
            final int temp = start;
            start = end;
            end = temp;
        }
        editable.replace(start, end, text);
        if (span != null)
            editable.setSpan(span, start, start + text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mEditText.setSelection(start + text.length());
    }

    public void d()
    {
        final Editable editable = mEditText.getText();
        final int start = mEditText.getSelectionStart();
        final int end = mEditText.getSelectionEnd();
        if (start < 0)
            return;
        if (start != end)
        {
            editable.delete(Math.min(start, end), Math.max(start, end));
            return;
        }
        if (start == 0)
            return;

        // A span ending at the cursor goes as a whole.
        for (ReplacementSpan span : editable.getSpans(start - 1, start, ReplacementSpan.class))
        {
            if (editable.getSpanEnd(span) == start && editable.getSpanStart(span) < start)
            {
                final int spanStart = editable.getSpanStart(span);
                editable.removeSpan(span);
                editable.delete(spanStart, start);
                return;
            }
        }
        editable.delete(start - 1, start);
    }
}
