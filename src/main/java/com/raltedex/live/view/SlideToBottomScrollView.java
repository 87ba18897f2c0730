package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * A scroll view that tells its listener when it was scrolled to its bottom (to load more).
 */
public class SlideToBottomScrollView extends ScrollView
{
    public interface OnScrollToBottomListener
    {
        void onScrollToBottom();
    }

    private OnScrollToBottomListener onScrollToBottomListener;

    public SlideToBottomScrollView(Context context)
    {
        super(context);
    }

    public SlideToBottomScrollView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setOnScrollToBottomListener(OnScrollToBottomListener listener)
    {
        onScrollToBottomListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt)
    {
        super.onScrollChanged(l, t, oldl, oldt);
        View child = getChildAt(0);
        if (onScrollToBottomListener != null && child != null && t > oldt
                && t + getHeight() >= child.getHeight())
        {
            onScrollToBottomListener.onScrollToBottom();
        }
    }
}
