package com.sd.lib.holder.a;

/**
 * Holds objects (such as listeners) in insertion order: {@code a(item)} adds one,
 * {@code b(item)} removes one, {@code a(iterator)} visits them until the iterator returns true.
 */
public interface d<T>
{
    boolean a(T item);

    boolean b(T item);

    /** Visits the items in order; true when the iterator stopped early. */
    boolean a(a<T> iterator);

    int size();

    interface a<T>
    {
        /** true stops the visit */
        boolean a(T item);
    }
}
