package com.sd.lib.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A frame showing one content view at a time; its listener ({@link a}) hears of each change
 * (the old and the new content, null when emptied). {@code a(listener)} sets the listener.
 */
public class FObservableLayout extends FrameLayout
{
    public interface a
    {
        void a(View oldView, View currentView);
    }

    private View mContentView;
    private a mListener;

    public FObservableLayout(Context context)
    {
        super(context);
    }

    public FObservableLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void a(a listener)
    {
        mListener = listener;
    }

    public View getContentView()
    {
        return mContentView;
    }

    /** Shows the view as the only content (null empties the frame). */
    public void setContentView(View view)
    {
        final View old = mContentView;
        if (old == view)
            return;
        removeAllViews();
        mContentView = view;
        if (view != null)
        {
            if (view.getParent() instanceof android.view.ViewGroup)
                ((android.view.ViewGroup) view.getParent()).removeView(view);
            addView(view);
        }
        if (mListener != null)
            mListener.a(old, view);
    }
}
