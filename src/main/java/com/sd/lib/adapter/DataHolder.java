package com.sd.lib.adapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * The items of an adapter. Every change reaches the adapter (unless its mode is None) and the
 * listeners, such as a select manager. A converter, when set, turns each item handed in into
 * the item kept (null leaves it out).
 * <p>
 * Shrunk names: {@code a(list)} setData, {@code a(item)} appendData, {@code a(index)} removeData,
 * {@code b(list)} appendData, {@code b(item)} removeData, {@code b()} getData, {@code c(index)}
 * get, {@code c(item)} indexOf, {@code a(converter)} setConverter.
 */
public class DataHolder<T>
{
    public interface Listener<T>
    {
        /** The items changed (set, added, removed or replaced). */
        void onDataChanged(List<T> data);
    }

    private final List<T> mData = new ArrayList<>();
    private final Adapter<T> mAdapter;
    private final List<Listener<T>> mListeners = new ArrayList<>();
    private com.sd.lib.adapter.c.a.DataConverter<T> mConverter;
    private Adapter.NotifyDataChangeMode mNotifyMode = Adapter.NotifyDataChangeMode.DataSetChanged;

    public DataHolder(Adapter<T> adapter)
    {
        mAdapter = adapter;
    }

    public void addListener(Listener<T> listener)
    {
        if (!mListeners.contains(listener))
            mListeners.add(listener);
    }

    /** Whether a change redraws the adapter's views. */
    public void setNotifyDataChangeMode(Adapter.NotifyDataChangeMode mode)
    {
        mNotifyMode = mode;
    }

    public void setConverter(com.sd.lib.adapter.c.a.DataConverter<T> converter)
    {
        mConverter = converter;
    }

    @SuppressWarnings("unchecked")
    private List<T> convert(Collection<?> items)
    {
        final List<T> list = new ArrayList<>();
        if (items != null)
        {
            for (Object item : items)
            {
                final T value = mConverter == null ? (T) item : mConverter.convert(item);
                // a converter drops an item by giving null; given items stay (a list's "none" row is null)
                if (value != null || mConverter == null)
                    list.add(value);
            }
        }
        return list;
    }

    private void changed()
    {
        if (mAdapter != null && mNotifyMode != Adapter.NotifyDataChangeMode.None)
            mAdapter.notifyDataSetChanged();
        for (Listener<T> item : new ArrayList<>(mListeners))
            item.onDataChanged(mData);
    }

    /** Replaces the items (null clears them). */
    public void setData(List<? extends T> list)
    {
        // converted first: the list handed in may be this holder's own
        final List<T> items = convert(list);
        mData.clear();
        mData.addAll(items);
        changed();
    }

    public void appendData(List<? extends T> list)
    {
        insertData(mData.size(), list);
    }

    public void appendData(T item)
    {
        addData(mData.size(), item);
    }

    public void addData(List<? extends T> list)
    {
        appendData(list);
    }

    public void addData(T item)
    {
        appendData(item);
    }

    public void addData(int index, T item)
    {
        final List<T> list = new ArrayList<>();
        list.add(item);
        insertData(index, list);
    }

    public void insertData(int index, List<? extends T> list)
    {
        final List<T> items = convert(list);
        if (items.isEmpty())
            return;
        mData.addAll(Math.max(0, Math.min(index, mData.size())), items);
        changed();
    }

    /** Removes the item; true when it was there. */
    public boolean removeData(T item)
    {
        final boolean removed = mData.remove(item);
        if (removed)
            changed();
        return removed;
    }

    /** Removes the item at the index; the removed item, or null outside the list. */
    public T removeData(int index)
    {
        if (index < 0 || index >= mData.size())
            return null;
        final T item = mData.remove(index);
        changed();
        return item;
    }

    public void updateData(int index, T item)
    {
        if (index < 0 || index >= mData.size())
            return;
        final List<T> items = convert(java.util.Collections.singletonList(item));
        if (items.isEmpty())
            return;
        mData.set(index, items.get(0));
        changed();
    }

    /** The item at the index, or null outside the list. */
    public T get(int index)
    {
        return index >= 0 && index < mData.size() ? mData.get(index) : null;
    }

    public int indexOf(T item)
    {
        return mData.indexOf(item);
    }

    public int size()
    {
        return mData.size();
    }

    /** The items (the holder's own list). */
    public List<T> getData()
    {
        return mData;
    }

    //---------- other names ----------

    public List<T> getList()
    {
        return getData();
    }

    public void add(T item)
    {
        appendData(item);
    }

    public void add(int index, T item)
    {
        addData(index, item);
    }

    public void addAll(List<? extends T> list)
    {
        appendData(list);
    }

    public void insertAll(int index, List<? extends T> list)
    {
        insertData(index, list);
    }

    public T remove(int index)
    {
        return removeData(index);
    }

    public void set(int index, T item)
    {
        updateData(index, item);
    }

    public void a(List<? extends T> list)
    {
        setData(list);
    }

    public void a(T item)
    {
        appendData(item);
    }

    public T a(int index)
    {
        return removeData(index);
    }

    public void b(List<? extends T> list)
    {
        appendData(list);
    }

    public boolean b(T item)
    {
        return removeData(item);
    }

    public List<T> b()
    {
        return getData();
    }

    public T c(int index)
    {
        return get(index);
    }

    public int c(T item)
    {
        return indexOf(item);
    }

    public void a(com.sd.lib.adapter.c.a.DataConverter<T> converter)
    {
        setConverter(converter);
    }
}
