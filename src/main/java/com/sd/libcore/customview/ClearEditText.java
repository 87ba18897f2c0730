package com.sd.libcore.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An edit text with a clear icon at its end while it has focus and text; touching the icon
 * clears the text.
 */
public class ClearEditText extends AppCompatEditText
{
    private Drawable mClearDrawable;

    public ClearEditText(Context context)
    {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init()
    {
        mClearDrawable = getContext().getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth() / 2, mClearDrawable.getIntrinsicHeight() / 2);
        addTextChangedListener(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                updateClearIcon();
            }

            @Override
            public void afterTextChanged(Editable s)
            {
            }
        });
        updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect)
    {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon()
    {
        if (mClearDrawable == null)
            return;
        final Drawable[] drawables = getCompoundDrawablesRelative();
        final boolean show = hasFocus() && length() > 0;
        setCompoundDrawablesRelative(drawables[0], drawables[1], show ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawablesRelative()[2] != null
                && (getLayoutDirection() == LAYOUT_DIRECTION_RTL
                        ? event.getX() <= getPaddingEnd() + mClearDrawable.getBounds().width()
                        : event.getX() >= getWidth() - getPaddingEnd() - mClearDrawable.getBounds().width()))
        {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
