/*
 * Text view that always reports itself as focused, so TextView behaviour tied to focus, such as
 * marquee scrolling, runs even while another view holds focus.
 */
package com.raltedex.module_small_video.appview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 始终返回已获得焦点的文本视图
 */
public class SMVScrollTextView extends AppCompatTextView
{
    public SMVScrollTextView(Context context)
    {
        super(context);
    }

    public SMVScrollTextView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SMVScrollTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused()
    {
        return true;
    }
}
