package com.sd.lib.holder.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Objects in insertion order, without repeats; visits work on a copy, so an item may remove
 * itself while visited.
 */
public class b<T> implements d<T>
{
    private final List<T> mItems = new ArrayList<>();

    @Override
    public synchronized boolean a(T item)
    {
        if (item == null || mItems.contains(item))
            return false;
        return mItems.add(item);
    }

    @Override
    public synchronized boolean b(T item)
    {
        return mItems.remove(item);
    }

    @Override
    public boolean a(d.a<T> iterator)
    {
        final List<T> copy;
        synchronized (this)
        {
            copy = new ArrayList<>(mItems);
        }
        for (T item : copy)
        {
            if (iterator.a(item))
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
