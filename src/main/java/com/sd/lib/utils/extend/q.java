package com.sd.lib.utils.extend;

import java.util.HashMap;
import java.util.Map;

/**
 * A map (shrunk names): {@code a(key, value)} puts, {@code b(key)} gets, {@code a(key)} removes,
 * {@code b()} clears.
 */
public class q<K, V>
{
    private final Map<K, V> mMap = new HashMap<>();

    public synchronized V a(K key, V value)
    {
        return mMap.put(key, value);
    }

    public synchronized V b(K key)
    {
        return mMap.get(key);
    }

    public synchronized V a(K key)
    {
        return mMap.remove(key);
    }

    public synchronized void b()
    {
        mMap.clear();
    }
}
