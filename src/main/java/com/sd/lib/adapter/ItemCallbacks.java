package com.sd.lib.adapter;

import android.view.View;

/**
 * The item click and long-click callbacks (without a position) of an adapter:
 * {@code a(callback)} sets one, {@code a(item, view)} / {@code b(item, view)} tell of a click /
 * long click (true when the long click was consumed).
 */
public class ItemCallbacks<T>
{
    private com.sd.lib.adapter.b.d<T> mClick;
    private com.sd.lib.adapter.b.e<T> mLongClick;

    public void a(com.sd.lib.adapter.b.d<T> callback)
    {
        mClick = callback;
    }

    public void a(com.sd.lib.adapter.b.e<T> callback)
    {
        mLongClick = callback;
    }

    public void a(T item, View view)
    {
        if (mClick != null)
            mClick.a(item, view);
    }

    public boolean b(T item, View view)
    {
        return mLongClick != null && mLongClick.a(item, view);
    }
}
