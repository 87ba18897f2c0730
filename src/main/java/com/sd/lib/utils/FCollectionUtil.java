package com.sd.lib.utils;

import java.util.Collection;
import java.util.List;

/**
 * Collection helpers that take null for empty.
 */
public class FCollectionUtil
{
    protected FCollectionUtil()
    {
    }

    public static boolean isEmpty(Collection<?> collection)
    {
        return collection == null || collection.isEmpty();
    }

    public static boolean isIndexLegal(Collection<?> collection, int index)
    {
        return !isEmpty(collection) && index >= 0 && index < collection.size();
    }

    /** The item at the index, or null when the index is outside the list. */
    public static <T> T get(List<T> list, int index)
    {
        return isIndexLegal(list, index) ? list.get(index) : null;
    }
}
