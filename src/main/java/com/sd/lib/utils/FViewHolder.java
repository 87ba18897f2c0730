package com.sd.lib.utils;

import android.util.SparseArray;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Finds a child view by id and remembers it for its parent, so later look-ups are direct.
 */
public class FViewHolder
{
    private static final Map<View, SparseArray<WeakReference<View>>> HOLDERS = new WeakHashMap<>();

    protected FViewHolder()
    {
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T get(int id, View parent)
    {
        if (parent == null)
            return null;
        SparseArray<WeakReference<View>> holder = HOLDERS.get(parent);
        if (holder == null)
        {
            holder = new SparseArray<>();
            HOLDERS.put(parent, holder);
        }
        WeakReference<View> ref = holder.get(id);
        View child = ref == null ? null : ref.get();
        if (child == null)
        {
            child = parent.findViewById(id);
            if (child != null)
                holder.put(id, new WeakReference<>(child));
        }
        return (T) child;
    }
}
