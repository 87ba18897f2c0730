package com.sd.lib.adapter;

import android.content.Context;

/**
 * A layout recycler adapter under another name: see {@link FSimpleRecyclerAdapter}.
 */
public abstract class FAdapter<T> extends FSimpleRecyclerAdapter<T>
{
    public FAdapter()
    {
    }

    public FAdapter(Context context)
    {
        super(context);
    }
}
