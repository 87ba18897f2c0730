package com.sd.lib.cache;

import java.io.File;

/**
 * Key-value cache on disk. {@link #disk()} opens the default cache in the app's files directory;
 * each call returns a new handle on the same storage, whose memory support (keeping read and
 * written values in memory as well) can be switched on with {@link #setMemorySupport(boolean)}.
 */
public class FCache
{
    private final DiskStore mStore;
    private boolean mMemorySupport;

    FCache(File directory)
    {
        mStore = DiskStore.of(directory);
    }

    public static FCache disk()
    {
        return new FCache(FCacheConfig.get().getDiskDirectory());
    }

    /** A cache on the given directory. */
    public static FCache disk(File directory)
    {
        if (directory == null)
            throw new IllegalArgumentException("directory is null");
        return new FCache(directory);
    }

    public FCache setMemorySupport(boolean support)
    {
        mMemorySupport = support;
        return this;
    }

    public boolean isMemorySupport()
    {
        return mMemorySupport;
    }

    DiskStore store()
    {
        return mStore;
    }

    public CommonCache<String> cacheString()
    {
        return new CommonCache<>(this, "string:", CommonCache.STRING);
    }

    public CommonCache<Boolean> cacheBoolean()
    {
        return new CommonCache<>(this, "boolean:", CommonCache.BOOLEAN);
    }

    public ObjectCache cacheObject()
    {
        return new ObjectCache(this);
    }
}
