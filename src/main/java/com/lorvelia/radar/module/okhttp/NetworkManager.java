/*
 * Process-wide store that passes OKHttpData records to NetWorkInterceptor, keyed by the call's
 * hash code. A lazily created holder supplies the single instance.
 */
package com.lorvelia.radar.module.okhttp;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class NetworkManager {
    private static final int MAX_SIZE = 50;
    /**
     * Bounded map kept in insertion order. When a put brings it to 51 entries, the oldest is
     * evicted, so records that are never removed cannot accumulate. synchronizedMap serialises
     * access from different threads.
     */
    private Map<Integer, OKHttpData> mRecords = Collections.synchronizedMap(new LinkedHashMap<Integer, OKHttpData>(MAX_SIZE) {
        @Override
        protected boolean removeEldestEntry(Map.Entry<Integer, OKHttpData> eldest) {
            return size() > MAX_SIZE;
        }
    });

    public static NetworkManager get() {
        return Holder.INSTANCE;
    }

    public void addHttpData(Integer hashCode, OKHttpData data) {
        mRecords.put(hashCode, data);
    }

    public OKHttpData getHttpData(Integer hashCode) {
        return mRecords.get(hashCode);
    }

    /**
     * Never returns null: a missing key yields a new record already marked as recorded, so it can
     * be used freely but is never reported.
     */
    public OKHttpData removeHttpData(Integer hashCode) {
        OKHttpData data = mRecords.remove(hashCode);
        if (data == null) {
            data = new OKHttpData();
            data.isRecorded = true;
        }
        return data;
    }

    private static class Holder {
        private static NetworkManager INSTANCE = new NetworkManager();
    }
}
