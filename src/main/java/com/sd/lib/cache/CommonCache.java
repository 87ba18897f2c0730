package com.sd.lib.cache;

import java.nio.charset.StandardCharsets;

/**
 * Values of one type cached under string keys. a(key, value) / b(key, default) / a(key) /
 * b(key) are the short names of put / get / remove / contains.
 */
public class CommonCache<T>
{
    private final FCache mCache;
    private final String mPrefix;
    private final Codec<T> mCodec;

    CommonCache(FCache cache, String prefix, Codec<T> codec)
    {
        mCache = cache;
        mPrefix = prefix;
        mCodec = codec;
    }

    private String keyOf(String key)
    {
        if (key == null || key.isEmpty())
            throw new IllegalArgumentException("key is empty");
        return mPrefix + key;
    }

    /** Stores a value; a null value removes the key. */
    public boolean put(String key, T value)
    {
        if (value == null)
            return remove(key);
        return mCache.store().put(keyOf(key), mCodec.encode(value), mCache.isMemorySupport());
    }

    /** The stored value, or defaultValue when none is stored or it cannot be read. */
    public T get(String key, T defaultValue)
    {
        final byte[] bytes = mCache.store().get(keyOf(key), mCache.isMemorySupport());
        if (bytes == null)
            return defaultValue;
        final T value = mCodec.decode(bytes);
        return value == null ? defaultValue : value;
    }

    public boolean remove(String key)
    {
        return mCache.store().remove(keyOf(key));
    }

    public boolean contains(String key)
    {
        return mCache.store().contains(keyOf(key));
    }

    public boolean a(String key, T value)
    {
        return put(key, value);
    }

    public T b(String key, T defaultValue)
    {
        return get(key, defaultValue);
    }

    public boolean a(String key)
    {
        return remove(key);
    }

    public boolean b(String key)
    {
        return contains(key);
    }

    interface Codec<T>
    {
        byte[] encode(T value);

        /** Null when the bytes are not a value of this type. */
        T decode(byte[] bytes);
    }

    static final Codec<String> STRING = new Codec<String>()
    {
        @Override
        public byte[] encode(String value)
        {
            return value.getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public String decode(byte[] bytes)
        {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    };

    static final Codec<Boolean> BOOLEAN = new Codec<Boolean>()
    {
        @Override
        public byte[] encode(Boolean value)
        {
            return String.valueOf(value).getBytes(StandardCharsets.UTF_8);
        }

        @Override
        public Boolean decode(byte[] bytes)
        {
            final String text = new String(bytes, StandardCharsets.UTF_8);
            if ("true".equals(text))
                return Boolean.TRUE;
            if ("false".equals(text))
                return Boolean.FALSE;
            return null;
        }
    };
}
