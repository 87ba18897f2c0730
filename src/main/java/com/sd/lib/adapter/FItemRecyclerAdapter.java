package com.sd.lib.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.sd.lib.adapter.e.FItemViewHolder;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;

import java.util.List;

/**
 * A recycler adapter whose holders are {@link FItemViewHolder}s (see {@link RecyclerAdapter}):
 * {@code onCreateVHolder(parent, viewType)} makes a holder, {@code onBindData(holder, position,
 * model)} binds before the holder binds itself.
 */
public abstract class FItemRecyclerAdapter<T> extends RecyclerAdapter<T>
{
    public FItemRecyclerAdapter()
    {
    }

    public FItemRecyclerAdapter(Context context)
    {
        super(context);
    }

    public FItemRecyclerAdapter(Context context, List<T> data)
    {
        super(context);
        getDataHolder().setData(data);
    }

    public abstract FItemViewHolder<T> onCreateVHolder(ViewGroup parent, int viewType);

    public void onBindData(FItemViewHolder<T> holder, int position, T model)
    {
    }

    @Override
    public RecyclerViewHolder<T> onCreateHolder(ViewGroup parent, int viewType)
    {
        return onCreateVHolder(parent, viewType);
    }

    @Override
    public void onBindData(RecyclerViewHolder<T> holder, int position, T model)
    {
        onBindData((FItemViewHolder<T>) holder, position, model);
    }
}
