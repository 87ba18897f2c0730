package com.sd.lib.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;

/**
 * A recycler adapter whose holders are {@link FRecyclerViewHolder}s (see
 * {@link RecyclerAdapter}).
 */
public abstract class FRecyclerAdapter<T> extends RecyclerAdapter<T>
{
    public FRecyclerAdapter()
    {
    }

    public FRecyclerAdapter(Context context)
    {
        super(context);
    }

    public abstract FRecyclerViewHolder<T> onCreateVHolder(ViewGroup parent, int viewType);

    public void onBindData(FRecyclerViewHolder<T> holder, int position, T model)
    {
    }

    @Override
    public final RecyclerViewHolder<T> onCreateHolder(ViewGroup parent, int viewType)
    {
        return onCreateVHolder(parent, viewType);
    }

    @Override
    public final void onBindData(RecyclerViewHolder<T> holder, int position, T model)
    {
        onBindData((FRecyclerViewHolder<T>) holder, position, model);
    }
}
