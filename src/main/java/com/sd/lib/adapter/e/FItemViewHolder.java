package com.sd.lib.adapter.e;

import android.view.View;
import android.view.ViewGroup;

import com.sd.lib.adapter.FItemRecyclerAdapter;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;
import com.sd.lib.holder.proxy.FProxyHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A recycler view holder (see {@link RecyclerViewHolder}): {@code onCreated()} runs once when
 * made, {@code onBindItem(position, model)} binds, {@code getItemAdapter()} is the adapter,
 * {@code getItemClickCallback()} holds the item click callback. Bind callbacks
 * ({@link BindCallback}) see each bind first and may take it over.
 */
public class FItemViewHolder<T> extends RecyclerViewHolder<T>
{
    /** Sees a bind before the holder; true takes it over (the holder then binds nothing). */
    public interface BindCallback<T>
    {
        boolean onBind(int position, T item, boolean isReload);
    }

    private final List<BindCallback<T>> mBindCallbacks = new ArrayList<>();
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final FProxyHolder<com.sd.lib.adapter.callback.OnItemClickCallback<T>> mClickCallback = new FProxyHolder(com.sd.lib.adapter.callback.OnItemClickCallback.class);
    private T mLastModel;

    public FItemViewHolder(View itemView)
    {
        super(itemView);
    }

    public FItemViewHolder(ViewGroup parent, int layoutId)
    {
        super(layoutId, parent);
    }

    public FItemViewHolder(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    public void onCreated()
    {
    }

    public void onBindItem(int position, T model)
    {
    }

    public void addBindCallback(BindCallback<T> callback)
    {
        if (callback != null && !mBindCallbacks.contains(callback))
            mBindCallbacks.add(callback);
    }

    /** The adapter that made this holder. */
    public FItemRecyclerAdapter<T> getItemAdapter()
    {
        return (FItemRecyclerAdapter<T>) getAdapter();
    }

    /** The callback of a click on the item view (set with getItemClickCallback().set(callback)). */
    public FProxyHolder<com.sd.lib.adapter.callback.OnItemClickCallback<T>> getItemClickCallback()
    {
        return mClickCallback;
    }

    @Override
    protected final void onCreate()
    {
        itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mClickCallback.get().onItemClick(mLastModel, v);
            }
        });
        onCreated();
    }

    @Override
    protected final void onBindData(int position, T model)
    {
        final boolean isReload = model != null && model == mLastModel;
        mLastModel = model;
        for (BindCallback<T> item : new ArrayList<>(mBindCallbacks))
        {
            if (item.onBind(position, model, isReload))
                return;
        }
        onBindItem(position, model);
    }
}
