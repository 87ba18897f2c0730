package com.sd.lib.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.sd.lib.adapter.viewholder.RecyclerViewHolder;

/**
 * A recycler adapter whose holders are plain ones of the layout of {@link #getLayoutId} (see
 * {@link RecyclerAdapter}).
 */
public abstract class SimpleRecyclerAdapter<T> extends RecyclerAdapter<T>
{
    public SimpleRecyclerAdapter()
    {
    }

    public SimpleRecyclerAdapter(Context context)
    {
        super(context);
    }

    public int getLayoutId(ViewGroup parent, int viewType)
    {
        throw new IllegalStateException(getClass().getName() + " gives no layout");
    }

    @Override
    public RecyclerViewHolder<T> onCreateHolder(ViewGroup parent, int viewType)
    {
        return new RecyclerViewHolder<>(getLayoutId(parent, viewType), parent);
    }
}
