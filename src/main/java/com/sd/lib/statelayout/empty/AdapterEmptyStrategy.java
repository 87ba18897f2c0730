package com.sd.lib.statelayout.empty;

import android.widget.Adapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Empty when the adapter (a list or a recycler adapter) has no items.
 */
public class AdapterEmptyStrategy
{
    private final Object mAdapter;

    public AdapterEmptyStrategy(Object adapter)
    {
        mAdapter = adapter;
    }

    public boolean isEmpty()
    {
        if (mAdapter instanceof Adapter)
            return ((Adapter) mAdapter).getCount() <= 0;
        if (mAdapter instanceof RecyclerView.Adapter)
            return ((RecyclerView.Adapter<?>) mAdapter).getItemCount() <= 0;
        return mAdapter == null;
    }
}
