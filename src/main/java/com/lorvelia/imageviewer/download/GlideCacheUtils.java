package com.lorvelia.imageviewer.download;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.disklrucache.DiskLruCache;
import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.signature.EmptySignature;
import com.lorvelia.imageviewer.glide.cache.DataCacheKey;

import java.io.File;

/**
 * Glide's disk and memory caches, seen by the viewer: the file that Glide keeps for an address.
 */
public class GlideCacheUtils {

    /** The file of the address in Glide's disk cache; null when it isn't cached. */
    public static File getCachedFile(Context context, String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        try {
            String key = new SafeKeyGenerator().getSafeKey(new DataCacheKey(new GlideUrl(url), EmptySignature.obtain()));
            File dir = new File(context.getCacheDir(), DiskCache.Factory.DEFAULT_DISK_CACHE_DIR);
            DiskLruCache cache = DiskLruCache.open(dir, 1, 1, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE);
            try {
                DiskLruCache.Value value = cache.get(key);
                return value == null ? null : value.getFile(0);
            } finally {
                cache.close();
            }
        } catch (Exception e) {
            return null;
        }
    }

    public static void clearMemoryCache(Context context) {
        Glide.get(context).clearMemory();
    }
}
