package com.sd.lib.adapter;

import android.content.Context;

/**
 * What the library's adapters share: a context, the data (a {@link DataHolder}) and how a change
 * of the data reaches the views.
 */
public interface Adapter<T>
{
    enum NotifyDataChangeMode
    {
        /** a change of the data holder redraws the views */
        DataSetChanged,
        /** the owner redraws the views itself */
        None
    }

    Context getContext();

    DataHolder<T> getDataHolder();

    /** Same as {@link #getDataHolder}. */
    default DataHolder<T> d()
    {
        return getDataHolder();
    }

    default void setNotifyDataChangeMode(NotifyDataChangeMode mode)
    {
        getDataHolder().setNotifyDataChangeMode(mode);
    }

    /** Same as {@link #setNotifyDataChangeMode}. */
    default void a(NotifyDataChangeMode mode)
    {
        setNotifyDataChangeMode(mode);
    }

    /** Redraws the view of the item at that position. */
    void notifyItemViewChanged(int position);

    /** Redraws every item view. */
    void notifyDataSetChanged();
}
