/*
 * Keeps the most recently added OKHttpData records, up to MAX_SIZE (100), keyed by requestId as a
 * string. They live in a synchronized LinkedHashMap that drops its oldest entry when the limit is
 * passed.
 */
package com.lorvelia.radar.utils.cache;

import android.text.TextUtils;

import com.lorvelia.radar.module.okhttp.OKHttpData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * desc: 内存暂存日志缓存类
 */

public class NetLruCache {

    private int MAX_SIZE = 100;

    /**
     * Built with capacity only, so the map keeps insertion order; get does not refresh an entry,
     * and the 101st new key removes the first one inserted. Re-adding an existing key replaces the
     * value but keeps its old position.
     */
    private Map<String, OKHttpData> mMemoryCache = Collections.synchronizedMap(new LinkedHashMap<String, OKHttpData>(MAX_SIZE) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, OKHttpData> jsonObjectEntry) {
            if (size() > MAX_SIZE) {
                return true;
            } else {
                return false;
            }
        }
    });

    public NetLruCache() {
    }

    public int size() {
        return mMemoryCache.size();
    }

    public void put(OKHttpData okHttpData) {
        // The key is String.valueOf(requestId), so get must be called with that same string form.
        mMemoryCache.put(String.valueOf(okHttpData.requestId), okHttpData);
    }

    public OKHttpData get(String key) {
        if (TextUtils.isEmpty(key) || mMemoryCache.get(key) == null) {
            return null;
        }
        return mMemoryCache.get(key);
    }

    public void clear() {
        mMemoryCache.clear();
    }

    public ArrayList<OKHttpData> getNetInfos() {
        // Returns a new list in insertion order, oldest first, so callers can change it without
        // touching the cache.
        return new ArrayList<>(mMemoryCache.values());
    }

    public List<OKHttpData> getErrorInfos() {
        List<OKHttpData> errorList = new ArrayList<>();
        for (OKHttpData data : getNetInfos()) {
            // Keeps only records whose isSuccessful is false.
            if (!data.isSuccessful()) {
                errorList.add(data);
            }
        }
        return errorList;
    }
}
