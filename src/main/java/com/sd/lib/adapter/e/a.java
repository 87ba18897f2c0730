package com.sd.lib.adapter.e;

import android.view.View;
import android.view.ViewGroup;

import com.sd.lib.adapter.FItemRecyclerAdapter;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;
import com.sd.lib.holder.proxy.FProxyHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * A recycler view holder under its shrunk name (see {@link RecyclerViewHolder}): {@code a()}
 * runs once when made, {@code a(position, model)} binds, {@code a(id)} finds a child view,
 * {@code d()} is the adapter, {@code f()} holds the item click callback. Bind callbacks
 * ({@link a_2}) see each bind first and may take it over.
 */
public class a<T> extends RecyclerViewHolder<T>
{
    /** Sees a bind before the holder; true takes it over (the holder then binds nothing). */
    public interface a_2<T>
    {
        boolean a(int position, T item, boolean isReload);
    }

    private final List<a_2<T>> mBindCallbacks = new ArrayList<>();
    @SuppressWarnings({"unchecked", "rawtypes"})
    private final FProxyHolder<com.sd.lib.adapter.callback.OnItemClickCallback<T>> mClickCallback = new FProxyHolder(com.sd.lib.adapter.callback.OnItemClickCallback.class);
    private T mLastModel;

    public a(View itemView)
    {
        super(itemView);
    }

    public a(ViewGroup parent, int layoutId)
    {
        super(layoutId, parent);
    }

    public a(int layoutId, ViewGroup parent)
    {
        super(layoutId, parent);
    }

    public void a()
    {
    }

    public void a(int position, T model)
    {
    }

    public <V extends View> V a(int id)
    {
        return findViewById(id);
    }

    public <V extends View> V b(int id)
    {
        return findViewById(id);
    }

    public void a(a_2<T> callback)
    {
        if (callback != null && !mBindCallbacks.contains(callback))
            mBindCallbacks.add(callback);
    }

    /** Attaches the holder to its adapter. */
    public void a(FItemRecyclerAdapter<T> adapter)
    {
        attachAdapter(adapter);
    }

    /** The adapter that made this holder. */
    public FItemRecyclerAdapter<T> d()
    {
        return (FItemRecyclerAdapter<T>) getAdapter();
    }

    /** The callback of a click on the item view (set with f().set(callback)). */
    public FProxyHolder<com.sd.lib.adapter.callback.OnItemClickCallback<T>> f()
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
        a();
    }

    @Override
    protected final void onBindData(int position, T model)
    {
        final boolean isReload = model != null && model == mLastModel;
        mLastModel = model;
        for (a_2<T> item : new ArrayList<>(mBindCallbacks))
        {
            if (item.a(position, model, isReload))
                return;
        }
        a(position, model);
    }
}
