package com.sd.lib.utils.extend;

import java.util.HashMap;
import java.util.Map;

/**
 * A map whose calls are synchronized.
 */
public class FSyncMap<K, V>
{
    private final Map<K, V> mMap = new HashMap<>();

    public synchronized V put(K key, V value)
    {
        return mMap.put(key, value);
    }

    public synchronized V get(K key)
    {
        return mMap.get(key);
    }

    public synchronized V remove(K key)
    {
        return mMap.remove(key);
    }

    public synchronized void clear()
    {
        mMap.clear();
    }
}
