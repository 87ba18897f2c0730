package com.sd.lib.adapter;

import android.view.View;

import com.sd.lib.adapter.callback.ItemClickCallback;
import com.sd.lib.adapter.callback.ItemLongClickCallback;
import com.sd.lib.adapter.callback.OnItemClickCallback;
import com.sd.lib.adapter.callback.OnItemLongClickCallback;

/**
 * The item click and long-click callbacks of an adapter, with and without a position. An item
 * view is bound to them when any is set; {@code a(item, view)} / {@code b(item, view)} tell them
 * of a click / long click (the latter true when one consumed it).
 */
public class ItemCallbacks<T>
{
    private final DataHolder<T> mData;
    private ItemClickCallback<T> mItemClick;
    private ItemLongClickCallback<T> mItemLongClick;
    private OnItemClickCallback<T> mClick;
    private OnItemLongClickCallback<T> mLongClick;

    public ItemCallbacks(DataHolder<T> data)
    {
        mData = data;
    }

    public void setItemClickCallback(ItemClickCallback<T> callback)
    {
        mItemClick = callback;
    }

    public void setItemLongClickCallback(ItemLongClickCallback<T> callback)
    {
        mItemLongClick = callback;
    }

    public void setOnItemClickCallback(OnItemClickCallback<T> callback)
    {
        mClick = callback;
    }

    public void setOnItemLongClickCallback(OnItemLongClickCallback<T> callback)
    {
        mLongClick = callback;
    }

    public void a(T item, View view)
    {
        if (mItemClick != null)
            mItemClick.onItemClick(mData.indexOf(item), item, view);
        if (mClick != null)
            mClick.onItemClick(item, view);
    }

    public boolean b(T item, View view)
    {
        boolean consumed = mItemLongClick != null && mItemLongClick.onItemLongClick(mData.indexOf(item), item, view);
        if (mLongClick != null)
            consumed = mLongClick.onItemLongClick(item, view) || consumed;
        return consumed;
    }

    /** Makes a click (long click) on the item view reach the callbacks, when any is set. */
    void bind(View view, final T item)
    {
        if (mItemClick != null || mClick != null)
        {
            view.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    a(item, v);
                }
            });
        }
        if (mItemLongClick != null || mLongClick != null)
        {
            view.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    return b(item, v);
                }
            });
        }
    }

    /** An adapter whose item views reach these callbacks. */
    public interface Host<T>
    {
        ItemCallbacks<T> getItemCallbacks();

        /** Tells the click callbacks of a click on the item. */
        default void notifyItemClick(T item, View view)
        {
            getItemCallbacks().a(item, view);
        }

        /** Same as {@link #notifyItemClick}. */
        default void notifyItemClickCallback(T item, View view)
        {
            notifyItemClick(item, view);
        }

        /** Tells the long-click callbacks of a long click on the item; true when one consumed it. */
        default boolean notifyItemLongClick(T item, View view)
        {
            return getItemCallbacks().b(item, view);
        }

        /** Same as {@link #notifyItemLongClick}. */
        default boolean notifyItemLongClickCallback(T item, View view)
        {
            return notifyItemLongClick(item, view);
        }

        /** The adapter itself holds the callbacks. */
        default Host<T> getCallbackHolder()
        {
            return this;
        }

        default void setItemClickCallback(ItemClickCallback<T> callback)
        {
            getItemCallbacks().setItemClickCallback(callback);
        }

        default void setItemLongClickCallback(ItemLongClickCallback<T> callback)
        {
            getItemCallbacks().setItemLongClickCallback(callback);
        }
    }
}
