package com.sd.lib.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;

/**
 * A recycler view holder under another name: see {@link RecyclerViewHolder}.
 */
public class FRecyclerViewHolder<T> extends RecyclerViewHolder<T>
{
    public FRecyclerViewHolder(View itemView)
    {
        super(itemView);
    }

    public FRecyclerViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    public FRecyclerViewHolder(ViewGroup parent, int layoutId)
    {
        super(layoutId, parent);
    }
}
