/*
 * Stores JSON log records in an android.util.LruCache, keyed by the string form of each record's
 * "time" value. The limit is 1/8 of the maximum heap in KB, but sizeOf is not overridden, so each
 * entry counts as 1. In practice put holds the cache near MAX_SIZE.
 */
package com.lorvelia.radar.utils.cache;

import android.text.TextUtils;
import android.util.LruCache;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import org.json.JSONObject;

/**
 * desc: 内存暂存日志缓存类
 */

public class TianEyeLruCache {

    private static TianEyeLruCache instance;

    private LruCache<String, JSONObject> mMemoryCache;

    private int MAX_SIZE = 60;

    public TianEyeLruCache() {
        // 获取当前进程的可用内存
        final int memClass = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // 缓存大小为当前进程可用内存的1/8
        final int cacheSize = memClass / 8;
        mMemoryCache = new LruCache<>(cacheSize);
    }

    public static TianEyeLruCache get() {
        if (instance == null) {
            synchronized (TianEyeLruCache.class) {
                if (instance == null) {
                    instance = new TianEyeLruCache();
                }
            }
        }
        return instance;
    }

    public int size() {
        return mMemoryCache.size();
    }

    public void put(JSONObject obj) {
        // The trim only runs once the size is above 60, and it happens before the insert; a cache
        // holding 61 is cut to 60, then a new key brings it back to 61.
        if (mMemoryCache.size() > MAX_SIZE) {
            mMemoryCache.trimToSize(MAX_SIZE);
        }
        // A missing "time" gives the key "null", and records with equal times overwrite each
        // other.
        mMemoryCache.put(String.valueOf(obj.opt("time")), obj);
    }

    public JSONObject get(String key) {
        // LruCache.get marks the entry as recently used, and here it is called twice per lookup.
        if (TextUtils.isEmpty(key) || mMemoryCache.get(key) == null) {
            return null;
        }
        return mMemoryCache.get(key);
    }

    public void clear() {
        mMemoryCache.evictAll();
    }

    public LinkedHashMap<String, JSONObject> getAll() {
        // snapshot is a copy ordered from least to most recently used, so changing it doesn't
        // affect the cache.
        return (LinkedHashMap<String, JSONObject>)mMemoryCache.snapshot();
    }

    public ArrayList<JSONObject> getDatas() {
        return new ArrayList<>(getAll().values());
    }
}
