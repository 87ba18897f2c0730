package com.sd.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sd.lib.adapter.e.a;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;

import java.util.List;

/**
 * A recycler adapter under its shrunk name (see {@link RecyclerAdapter}): {@code a_(parent,
 * viewType)} makes a holder, {@code a(holder, position, model)} binds before the holder binds
 * itself, {@code c()} is the context, {@code d()} the data, {@code c(position)} redraws an
 * item, {@code a(position)} is the item there, {@code a(callback)} sets the item click or long-click callback.
 */
public abstract class e_2<T> extends RecyclerAdapter<T>
{
    public e_2()
    {
    }

    public e_2(Context context)
    {
        super(context);
    }

    public e_2(Context context, List<T> data)
    {
        super(context);
        getDataHolder().setData(data);
    }

    public abstract a<T> a_(ViewGroup parent, int viewType);

    public void a(a<T> holder, int position, T model)
    {
    }

    @Override
    public RecyclerViewHolder<T> onCreateHolder(ViewGroup parent, int viewType)
    {
        return a_(parent, viewType);
    }

    @Override
    public void onBindData(RecyclerViewHolder<T> holder, int position, T model)
    {
        a((a<T>) holder, position, model);
    }

    public Context c()
    {
        return getContext();
    }

    public DataHolder<T> d()
    {
        return getDataHolder();
    }

    public void c(int position)
    {
        notifyItemViewChanged(position);
    }

    /** The item at the position. */
    public T a(int position)
    {
        return getDataHolder().get(position);
    }

    /** the click callbacks without a position */
    public ItemCallbacks<T> e()
    {
        return getItemCallbacks();
    }

    /** tells of a click on the item */
    public void a(T item, View view)
    {
        notifyItemClick(item, view);
    }

    /** tells of a long click on the item */
    public boolean b(T item, View view)
    {
        return notifyItemLongClick(item, view);
    }
}
