package com.sd.lib.http.e;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * The parameters or headers of a request, in insertion order. The shrunk names are those of
 * the short-named request types: {@code a(key, value)} puts, {@code a(key)} gets, {@code a(map)}
 * puts all, {@code b()} clears, {@code c()} is a copy as a map.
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

    public ParamsMap<K, V> a(K key, V value)
    {
        return put(key, value);
    }

    public ParamsMap<K, V> a(Map<? extends K, ? extends V> map)
    {
        return put(map);
    }

    public V a(K key)
    {
        return get(key);
    }

    public ParamsMap<K, V> b()
    {
        return clear();
    }

    public Map<K, V> c()
    {
        return toMap();
    }

    @Override
    public synchronized String toString()
    {
        return mMap.toString();
    }
}
