/*
 * Sends captured OkHttp exchanges into two separate NetLruCache instances, one for images and one
 * for everything else, chosen by OKHttpData.isImage. It exposes counts, list copies and clearing
 * for both. The shared instance comes from get(), which uses double-checked locking.
 */
package com.lorvelia.radar.utils.cache;

import com.lorvelia.radar.module.okhttp.OKHttpData;

import java.util.List;

public class NetCacheManager {

    /**
     * volatile lets the double-checked locking in get() hand other threads a fully constructed
     * instance.
     */
    private static volatile NetCacheManager instance;
    private NetLruCache networkLruCache;
    private NetLruCache imageLruCache;

    /**
     * The constructor is public, so new NetCacheManager() creates its own pair of caches, separate
     * from the one get() returns.
     */
    public NetCacheManager() {
        networkLruCache = new NetLruCache();
        imageLruCache = new NetLruCache();
    }

    public static NetCacheManager get() {
        if (instance == null) {
            synchronized (NetCacheManager.class) {
                if (instance == null) {
                    instance = new NetCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * Each cache has its own 100-entry limit, so a burst of image loads can't push out API
     * records.
     */
    public void put(OKHttpData okHttpData) {
        if (okHttpData.isImage()) {
            imageLruCache.put(okHttpData);
        } else {
            networkLruCache.put(okHttpData);
        }
    }

    /**
     * Clears both caches; there is no way to clear only one through this manager.
     */
    public void clear() {
        networkLruCache.clear();
        imageLruCache.clear();
    }

    public int getImageSize() {
        return imageLruCache.size();
    }

    public int getNetSize() {
        return networkLruCache.size();
    }

    public List<OKHttpData> getImageDatas() {
        return imageLruCache.getNetInfos();
    }

    public List<OKHttpData> getNetDatas() {
        return networkLruCache.getNetInfos();
    }

    public NetLruCache getNetWorkLruCache() {
        return networkLruCache;
    }

    public NetLruCache getImageLruCache() {
        return imageLruCache;
    }
}
