package com.sd.lib.cache;

/** Entry point to the default disk cache. */
public class CacheManager
{
    private static final CacheManager INSTANCE = new CacheManager();

    private CacheManager()
    {
    }

    public static CacheManager getInstance()
    {
        return INSTANCE;
    }

    public ObjectCache objectCache()
    {
        return FCache.disk().cacheObject();
    }
}
