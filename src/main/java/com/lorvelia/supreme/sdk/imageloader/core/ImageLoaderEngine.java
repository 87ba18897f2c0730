/*
 * Contract for the backend that runs ImageRequests and manages their caches: load carries out a
 * request, clear and pause act on a view or context, and the cache methods clear, measure or
 * locate stored data. downloadFile and getDownloadedFile return a File and declare checked
 * exceptions that callers must handle.
 */
package com.lorvelia.supreme.sdk.imageloader.core;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * desc ：图片加载引擎接口
 */
public interface ImageLoaderEngine {

    void pause(Context context);

    void setConfig(ImageLoaderConfig config);
    void clearMemory(Context context);
    void clearDiskCache(Context context);
    void trimMemory(Context context, int level);
    void load(ImageRequest request);
    /**
     * 下载源文件
     */
    File downloadFile(Context context, Object url) throws Exception;

    /**
     * 获取已下载的文件
     */
    File getDownloadedFile(Context context, Object model) throws ExecutionException, InterruptedException;

    /**
     * 清除view 里面加载的图片
     */
    void clear(View view);

    /**
     * 缓存大小
     */
    long getCacheSize(Context context);

    /**
     * 缓存路径
     */
    String getCacheDir(Context context);
}
