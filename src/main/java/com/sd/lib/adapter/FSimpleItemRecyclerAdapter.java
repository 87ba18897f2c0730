package com.sd.lib.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.sd.lib.adapter.e.FItemViewHolder;

/**
 * A recycler adapter whose holders are plain ones of the layout of
 * {@code getLayoutId(parent, viewType)}, bound by {@code onBindData(holder, position, model)}.
 */
public abstract class FSimpleItemRecyclerAdapter<T> extends FItemRecyclerAdapter<T>
{
    public FSimpleItemRecyclerAdapter()
    {
    }

    public FSimpleItemRecyclerAdapter(Activity activity)
    {
        super(activity);
    }

    public abstract int getLayoutId(ViewGroup parent, int viewType);

    @Override
    public abstract void onBindData(FItemViewHolder<T> holder, int position, T model);

    @Override
    public FItemViewHolder<T> onCreateVHolder(ViewGroup parent, int viewType)
    {
        return new FItemViewHolder<>(parent, getLayoutId(parent, viewType));
    }
}
