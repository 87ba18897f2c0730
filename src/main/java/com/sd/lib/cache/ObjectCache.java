package com.sd.lib.cache;

/**
 * Objects cached one per class (the class name is the key), converted by the configured
 * {@link ObjectConverter}. a(object) / a(Class) / b(Class) are the short names of put / get /
 * remove.
 */
public class ObjectCache
{
    private static final String PREFIX = "object:";

    private final FCache mCache;

    ObjectCache(FCache cache)
    {
        mCache = cache;
    }

    private static String keyOf(Class<?> clazz)
    {
        if (clazz == null)
            throw new IllegalArgumentException("clazz is null");
        return PREFIX + clazz.getName();
    }

    /** Stores the object under its class; false when it is null or cannot be stored. */
    public boolean put(Object object)
    {
        if (object == null)
            return false;
        final byte[] bytes;
        try
        {
            bytes = FCacheConfig.get().getObjectConverter().objectToByte(object);
        } catch (RuntimeException e)
        {
            return false;
        }
        if (bytes == null)
            return false;
        return mCache.store().put(keyOf(object.getClass()), bytes, mCache.isMemorySupport());
    }

    /** The object stored for the class, or null when none is stored or it cannot be read. */
    public <T> T get(Class<T> clazz)
    {
        final byte[] bytes = mCache.store().get(keyOf(clazz), mCache.isMemorySupport());
        if (bytes == null)
            return null;
        try
        {
            return FCacheConfig.get().getObjectConverter().byteToObject(bytes, clazz);
        } catch (RuntimeException e)
        {
            return null;
        }
    }

    public boolean remove(Class<?> clazz)
    {
        return mCache.store().remove(keyOf(clazz));
    }

    public boolean contains(Class<?> clazz)
    {
        return mCache.store().contains(keyOf(clazz));
    }

    public boolean a(Object object)
    {
        return put(object);
    }

    public <T> T a(Class<T> clazz)
    {
        return get(clazz);
    }

    public boolean b(Class<?> clazz)
    {
        return remove(clazz);
    }
}
