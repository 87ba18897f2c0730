package com.sd.lib.cache;

import java.io.File;

/**
 * Short-named form of {@link FCache}: o() opens the default disk cache, b(bool) sets memory
 * support, f() the string cache, e() the boolean cache, h() the object cache.
 */
public class e extends FCache
{
    private e(File directory)
    {
        super(directory);
    }

    public static e o()
    {
        return new e(c_2.get().getDiskDirectory());
    }

    public e b(boolean memorySupport)
    {
        setMemorySupport(memorySupport);
        return this;
    }

    public CommonCache<String> f()
    {
        return cacheString();
    }

    public CommonCache<Boolean> e()
    {
        return cacheBoolean();
    }

    public ObjectCache h()
    {
        return cacheObject();
    }
}
