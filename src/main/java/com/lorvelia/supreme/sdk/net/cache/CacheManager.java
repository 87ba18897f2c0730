/*
 * Singleton Storage that maps every caller key through CacheKeys.toFileKey and passes the call to
 * one FileCache, whose file suffix comes from CacheKeys.getSuffix for the given context.
 */
package com.lorvelia.supreme.sdk.net.cache;

import android.content.Context;

import com.lorvelia.supreme.sdk.net.util.CacheKeys;

import java.io.File;
import java.io.InputStream;

public class CacheManager implements Storage {

    private static CacheManager instance;

    private FileCache cache;

    private CacheManager(File directory, Context context) {
        if(!directory.exists()) directory.mkdirs();
        // Concatenating with an empty string turns whatever getSuffix returns into the String
        // FileCache expects.
        cache = FileCache.getInstance(directory, "" + CacheKeys.getSuffix(context));
    }

    /**
     * Only the first call's directory and context are used; later arguments are ignored.
     */
    public static synchronized CacheManager getInstance(File directory, Context context) {
        if(instance == null)
            instance = new CacheManager(directory, context);
        return instance;
    }

    @Override
    public void put(String key, String content) {
        key = CacheKeys.toFileKey(key);
        cache.put(key, content);
    }

    @Override
    public void put(String key, InputStream stream) {
        key = CacheKeys.toFileKey(key);
        cache.put(key, stream);
    }

    @Override
    public void append(String key, InputStream stream) {
        key = CacheKeys.toFileKey(key);
        cache.append(key, stream);
    }

    @Override
    public String getString(String key) {
        key = CacheKeys.toFileKey(key);
        return cache.getString(key);
    }

    @Override
    public InputStream getStream(String key) {
        key = CacheKeys.toFileKey(key);
        // Returns every stored segment for the key, joined in index order, rather than a single
        // file.
        return cache.getStreams(key);
    }

    @Override
    public boolean exists(String key) {
        key = CacheKeys.toFileKey(key);
        return cache.exists(key);
    }


}
