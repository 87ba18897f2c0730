package com.sd.lib.input;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Container of an edit text: a tap anywhere on the container focuses the (first) edit text in it
 * and opens the keyboard.
 */
public class FEditTextContainer extends FrameLayout
{
    public FEditTextContainer(Context context)
    {
        this(context, null);
    }

    public FEditTextContainer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                final EditText editText = getEditText();
                if (editText == null || !editText.isEnabled())
                    return;
                editText.requestFocus();
                editText.setSelection(editText.length());
                final InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null)
                    manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
            }
        });
    }

    /** The first edit text in the container, or null. */
    public EditText getEditText()
    {
        return find(this);
    }

    private static EditText find(ViewGroup group)
    {
        for (int i = 0; i < group.getChildCount(); i++)
        {
            final View child = group.getChildAt(i);
            if (child instanceof EditText)
                return (EditText) child;
            if (child instanceof ViewGroup)
            {
                final EditText found = find((ViewGroup) child);
                if (found != null)
                    return found;
            }
        }
        return null;
    }
}
