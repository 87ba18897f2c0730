package com.sd.lib.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.sd.lib.adapter.viewholder.FRecyclerViewHolder;

/**
 * A recycler adapter whose holders are plain ones of the layout of {@link #getLayoutId}, bound
 * by {@link #onBindData(FRecyclerViewHolder, int, Object)}.
 */
public abstract class FSimpleRecyclerAdapter<T> extends FRecyclerAdapter<T>
{
    public FSimpleRecyclerAdapter()
    {
    }

    public FSimpleRecyclerAdapter(Context context)
    {
        super(context);
    }

    public abstract int getLayoutId(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindData(FRecyclerViewHolder<T> holder, int position, T model);

    @Override
    public FRecyclerViewHolder<T> onCreateVHolder(ViewGroup parent, int viewType)
    {
        return new FRecyclerViewHolder<>(parent, getLayoutId(parent, viewType));
    }
}
