package com.sd.lib.utils;

import android.util.SparseArray;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Finds a child view by id and remembers it for its parent, so later look-ups are direct.
 */
public class FViewHolder
{
    private static final Map<View, SparseArray<View>> HOLDERS = new WeakHashMap<>();

    protected FViewHolder()
    {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(int id, View parent)
    {
        if (parent == null)
            return null;
        SparseArray<View> holder = HOLDERS.get(parent);
        if (holder == null)
        {
            holder = new SparseArray<>();
            HOLDERS.put(parent, holder);
        }
        View child = holder.get(id);
        if (child == null)
        {
            child = parent.findViewById(id);
            if (child != null)
                holder.put(id, child);
        }
        return (T) child;
    }
}
