package com.sd.lib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.adapter.callback.ItemLongClickCallback;
import com.sd.lib.adapter.viewholder.RecyclerViewHolder;

/**
 * A recycler adapter over a {@link DataHolder}: a subclass makes the holders
 * ({@link #onCreateHolder} or {@link #onCreateItemHolder}) and may bind them
 * ({@link #onBindData}, by default the holder binds itself). A click on an item view goes to
 * the item click callbacks.
 */
public abstract class RecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerViewHolder<T>> implements Adapter<T>
{
    private Context mContext;
    private final DataHolder<T> mDataHolder = new DataHolder<>(this);
    private NotifyDataChangeMode mNotifyMode = NotifyDataChangeMode.DataSetChanged;
    private ItemClickCallback<T> mItemClickCallback;
    private ItemLongClickCallback<T> mItemLongClickCallback;
    private final ItemCallbacks<T> mItemCallbacks = new ItemCallbacks<>();

    public RecyclerAdapter()
    {
    }

    public RecyclerAdapter(Context context)
    {
        mContext = context;
    }

    public RecyclerViewHolder<T> onCreateHolder(ViewGroup parent, int viewType)
    {
        return onCreateItemHolder(parent, viewType);
    }

    public RecyclerViewHolder<T> onCreateItemHolder(ViewGroup parent, int viewType)
    {
        throw new IllegalStateException(getClass().getName() + " makes no holder");
    }

    public void onBindData(RecyclerViewHolder<T> holder, int position, T model)
    {
        holder.bindData(position, model);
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
    public void onBindViewHolder(final RecyclerViewHolder<T> holder, int position)
    {
        final T model = mDataHolder.get(position);
        if (mItemClickCallback != null)
        {
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    final int index = holder.getAdapterPosition();
                    if (mItemClickCallback != null && index >= 0)
                        mItemClickCallback.onItemClick(index, mDataHolder.get(index), v);
                }
            });
        }
        if (mItemLongClickCallback != null)
        {
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    final int index = holder.getAdapterPosition();
                    return mItemLongClickCallback != null && index >= 0
                            && mItemLongClickCallback.onItemLongClick(index, mDataHolder.get(index), v);
                }
            });
        }
        onBindData(holder, position, model);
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
    public void setNotifyDataChangeMode(NotifyDataChangeMode mode)
    {
        mNotifyMode = mode;
    }

    @Override
    public NotifyDataChangeMode getNotifyDataChangeMode()
    {
        return mNotifyMode;
    }

    @Override
    public void notifyItemViewChanged(int position)
    {
        if (position >= 0 && position < getItemCount())
            notifyItemChanged(position);
    }

    /** The callbacks of clicks told without a position (shrunk adapters' e()). */
    public ItemCallbacks<T> getItemCallbacks()
    {
        return mItemCallbacks;
    }

    /** Tells the click callbacks of a click on the item. */
    public void notifyItemClick(T item, View view)
    {
        if (mItemClickCallback != null)
            mItemClickCallback.onItemClick(getDataHolder().indexOf(item), item, view);
        mItemCallbacks.a(item, view);
    }

    /** Tells the long-click callbacks of a long click on the item; true when one consumed it. */
    public boolean notifyItemLongClick(T item, View view)
    {
        final boolean consumed = mItemLongClickCallback != null
                && mItemLongClickCallback.onItemLongClick(getDataHolder().indexOf(item), item, view);
        return mItemCallbacks.b(item, view) || consumed;
    }

    public void setItemClickCallback(ItemClickCallback<T> callback)
    {
        mItemClickCallback = callback;
    }

    public void setItemLongClickCallback(ItemLongClickCallback<T> callback)
    {
        mItemLongClickCallback = callback;
    }

    /** The item click callback, as a shrunk-name callback. */
    public void a(final com.sd.lib.adapter.b.b<T> callback)
    {
        setItemClickCallback(callback == null ? null : new ItemClickCallback<T>()
        {
            @Override
            public void onItemClick(int position, T item, View view)
            {
                callback.a(position, item, view);
            }
        });
    }

    /** The item long-click callback, as a shrunk-name callback. */
    public void a(final com.sd.lib.adapter.b.c<T> callback)
    {
        setItemLongClickCallback(callback == null ? null : new ItemLongClickCallback<T>()
        {
            @Override
            public boolean onItemLongClick(int position, T item, View view)
            {
                return callback.a(position, item, view);
            }
        });
    }
}
