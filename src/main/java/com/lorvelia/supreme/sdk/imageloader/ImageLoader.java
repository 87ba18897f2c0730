/*
 * Static entry point that starts ImageRequest builders and holds the one engine those requests
 * load through. Requests built by with or withoutCache call getLoader when into runs, so the
 * engine is created lazily on the first load and reused after that.
 */
package com.lorvelia.supreme.sdk.imageloader;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorvelia.supreme.sdk.imageloader.cache.GlideImageLoader;
import com.lorvelia.supreme.sdk.imageloader.core.ImageLoaderEngine;
import com.lorvelia.supreme.sdk.imageloader.core.ImageRequest;

/**
 * desc ：图片加载器
 */
public class ImageLoader {

    public static final String TAG = "TSDKImageLoader";
    private static ImageLoaderEngine loader;

    private ImageLoader() {
    }

    public static ImageRequest with(@Nullable Context context) {
        return ImageRequest.with(context);
    }

    public static ImageRequest with (View view) {
        // Only the view's context is kept, so a null view throws NullPointerException here, unlike
        // the nullable context overload.
        return ImageRequest.with(view.getContext());
    }

    /**
     * 创建一个不用缓存的ImageRequest 请求
     */
    public static ImageRequest withoutCache (Context context) {
        return ImageRequest.withoutCache(context);
    }

    public static ImageLoaderEngine getLoader() {
        if (loader == null) {
            loader = new GlideImageLoader();
        }
        return loader;
    }

    private static void setLoader(Context context, ImageLoaderEngine loader) {
        ImageLoader.loader = loader;
    }


}
