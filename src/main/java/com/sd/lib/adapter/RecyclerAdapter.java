package com.sd.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sd.lib.adapter.viewholder.RecyclerViewHolder;

/**
 * A recycler adapter over a {@link DataHolder}: a subclass makes the holders
 * ({@link #onCreateHolder}, {@link #onCreateVHolder} or {@link #onCreateItemHolder}); the adapter may
 * bind each item ({@link #onBindData}), then its holder binds itself. A click on an item view goes to
 * the item click callbacks.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder<T>> implements Adapter<T>, ItemCallbacks.Host<T>
{
    private Context mContext;
    private final DataHolder<T> mDataHolder = new DataHolder<>(this);
    private final ItemCallbacks<T> mItemCallbacks = new ItemCallbacks<>(mDataHolder);

    public RecyclerAdapter()
    {
    }

    public RecyclerAdapter(Context context)
    {
        mContext = context;
    }

    public RecyclerViewHolder<T> onCreateHolder(ViewGroup parent, int viewType)
    {
        return onCreateVHolder(parent, viewType);
    }

    public RecyclerViewHolder<T> onCreateVHolder(ViewGroup parent, int viewType)
    {
        return onCreateItemHolder(parent, viewType);
    }

    public RecyclerViewHolder<T> onCreateItemHolder(ViewGroup parent, int viewType)
    {
        throw new IllegalStateException(getClass().getName() + " makes no holder");
    }

    public void onBindData(RecyclerViewHolder<T> holder, int position, T model)
    {
    }

    @Override
    public final RecyclerViewHolder<T> onCreateViewHolder(ViewGroup parent, int viewType)
    {
        if (mContext == null)
            mContext = parent.getContext();
        final RecyclerViewHolder<T> holder = onCreateHolder(parent, viewType);
        holder.attachAdapter(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder<T> holder, int position)
    {
        final T model = mDataHolder.get(position);
        mItemCallbacks.bind(holder.itemView, model);
        onBindData(holder, position, model);
        holder.bindData(position, model);
    }

    @Override
    public int getItemCount()
    {
        return mDataHolder.size();
    }

    @Override
    public Context getContext()
    {
        return mContext != null ? mContext : com.sd.lib.context.FContext.get();
    }

    @Override
    public DataHolder<T> getDataHolder()
    {
        return mDataHolder;
    }

    @Override
    public void notifyItemViewChanged(int position)
    {
        if (position >= 0 && position < getItemCount())
            notifyItemChanged(position);
    }

    @Override
    public ItemCallbacks<T> getItemCallbacks()
    {
        return mItemCallbacks;
    }
}
