package com.sd.lib.holder.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Objects in insertion order, without repeats; visits work on a copy, so an item may remove
 * itself while visited.
 */
public class FObjectsHolder<T> implements ObjectsHolder<T>
{
    private final List<T> mItems = new ArrayList<>();

    @Override
    public synchronized boolean add(T item)
    {
        if (item == null || mItems.contains(item))
            return false;
        return mItems.add(item);
    }

    @Override
    public synchronized boolean remove(T item)
    {
        return mItems.remove(item);
    }

    @Override
    public boolean foreach(ObjectsHolder.ItemIterator<T> iterator)
    {
        final List<T> copy;
        synchronized (this)
        {
            copy = new ArrayList<>(mItems);
        }
        for (T item : copy)
        {
            if (iterator.next(item))
                return true;
        }
        return false;
    }

    @Override
    public synchronized int size()
    {
        return mItems.size();
    }
}
