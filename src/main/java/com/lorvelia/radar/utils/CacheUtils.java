/*
 * Wipes an app's storage areas and measures their combined size, handing each directory to
 * FileUtils2 for the deletion or sizing. The databases and shared_prefs paths are built as
 * siblings of the files directory, under its parent folder. clearAll runs every clear step and
 * then any extra paths the caller passes.
 */
package com.lorvelia.radar.utils;

import android.content.Context;
import android.os.Environment;
import android.text.format.Formatter;

import java.io.File;

/**
 * Utility class for cleaning app caches
 */

public class CacheUtils {
    private CacheUtils() {
    }

    public static void clearInternalCache(Context context) {
        File cache = context.getCacheDir();
        FileUtils2.delete(cache);
    }

    public static void clearDatabases(Context context) {
        File cache = new File(context.getFilesDir().getParent() + "/databases");
        FileUtils2.delete(cache);
    }

    public static void clearSharedPrefs(Context context) {
        File cache = new File(context.getFilesDir().getParent() + "/shared_prefs");
        FileUtils2.delete(cache);
    }

    public static void clearFilesDir(Context context) {
        File cache = context.getFilesDir();
        FileUtils2.delete(cache);
    }

    public static void clearExternalCache(Context context) {
        // The external cache is touched only while external storage reports MEDIA_MOUNTED;
        // otherwise this call does nothing.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File cache = context.getExternalCacheDir();
            FileUtils2.delete(cache);
        }
    }

    public static void deleteFile(String path) {
        FileUtils2.delete(new File(path));
    }

    public static void clearAll(Context context, String... dirPaths) {
        clearInternalCache(context);
        clearExternalCache(context);
        clearDatabases(context);
        clearSharedPrefs(context);
        clearFilesDir(context);
        // Calling with no extra paths gives an empty array, and the loop simply does nothing. An
        // explicit null returns here, so only the built-in directories are cleared.
        if (dirPaths == null)
            return;
        for (String dirPath : dirPaths) {
            deleteFile(dirPath);
        }
    }

    public static long getTotalCacheSize(Context context) {
        long cacheSize = FileUtils2.getSize(context.getCacheDir());
        cacheSize += FileUtils2.getSize(new File(context.getFilesDir().getParent() + "/databases"));
        cacheSize += FileUtils2.getSize(new File(context.getFilesDir().getParent() + "/shared_prefs"));
        // The external cache is not counted, so this total can be smaller than what clearAll
        // removes.
        cacheSize += FileUtils2.getSize(context.getFilesDir());
        return cacheSize;
    }

    public static String getTotalCacheSizeText(Context context) {
        long cacheSize = getTotalCacheSize(context);
        return Formatter.formatFileSize(context, cacheSize);
    }
}
