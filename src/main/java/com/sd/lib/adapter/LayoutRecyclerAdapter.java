package com.sd.lib.adapter;

import android.content.Context;

/**
 * A layout recycler adapter under another name: see {@link SimpleRecyclerAdapter}.
 */
public abstract class LayoutRecyclerAdapter<T> extends SimpleRecyclerAdapter<T>
{
    public LayoutRecyclerAdapter()
    {
    }

    public LayoutRecyclerAdapter(Context context)
    {
        super(context);
    }
}
