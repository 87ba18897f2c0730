package com.sd.lib.holder.a;

/**
 * Holds objects (such as listeners) in insertion order: {@code add(item)} adds one,
 * {@code remove(item)} removes one, {@code foreach(iterator)} visits them until the iterator
 * returns true.
 */
public interface ObjectsHolder<T>
{
    boolean add(T item);

    boolean remove(T item);

    /** Visits the items in order; true when the iterator stopped early. */
    boolean foreach(ItemIterator<T> iterator);

    int size();

    interface ItemIterator<T>
    {
        /** true stops the visit */
        boolean next(T item);
    }
}
