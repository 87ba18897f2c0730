package com.sd.lib.http.e;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The parameters or headers of a request, in insertion order.
 */
public class ParamsMap<K, V>
{
    private final Map<K, V> mMap = new LinkedHashMap<>();

    public synchronized ParamsMap<K, V> put(K key, V value)
    {
        if (key != null && value != null)
            mMap.put(key, value);
        return this;
    }

    public synchronized ParamsMap<K, V> put(Map<? extends K, ? extends V> map)
    {
        if (map != null)
        {
            for (Map.Entry<? extends K, ? extends V> item : map.entrySet())
                put(item.getKey(), item.getValue());
        }
        return this;
    }

    public synchronized V get(K key)
    {
        return mMap.get(key);
    }

    public synchronized V remove(K key)
    {
        return mMap.remove(key);
    }

    public synchronized ParamsMap<K, V> clear()
    {
        mMap.clear();
        return this;
    }

    public synchronized Map<K, V> toMap()
    {
        return new LinkedHashMap<>(mMap);
    }

    public synchronized Set<Map.Entry<K, V>> entrySet()
    {
        return toMap().entrySet();
    }

    @Override
    public synchronized String toString()
    {
        return mMap.toString();
    }
}
