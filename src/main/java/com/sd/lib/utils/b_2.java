package com.sd.lib.utils;

import java.util.Collection;
import java.util.List;

/**
 * Collection helpers (shrunk names) over {@link FCollectionUtil}.
 */
public final class b_2
{
    private b_2()
    {
    }

    /** isEmpty */
    public static boolean a(Collection<?> collection)
    {
        return FCollectionUtil.isEmpty(collection);
    }

    /** isIndexLegal */
    public static boolean a(Collection<?> collection, int index)
    {
        return FCollectionUtil.isIndexLegal(collection, index);
    }

    /** get, null outside the list */
    public static <T> T a(List<T> list, int index)
    {
        return FCollectionUtil.get(list, index);
    }
}
