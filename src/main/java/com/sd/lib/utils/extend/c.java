package com.sd.lib.utils.extend;

/**
 * The bitmap cache (shrunk name): see {@link FBitmapLruCache}.
 */
public final class c
{
    private c()
    {
    }

    public static FBitmapLruCache a()
    {
        return FBitmapLruCache.getInstance();
    }
}
