/*
 * Static entry point for image loads: the with methods start a TSDKLoaderOption that follows the
 * global configuration, withBlank starts one that ignores it, and get returns the one engine that
 * option objects use to clear views.
 */
package com.lorvelia.supreme.sdk.imageloader;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorvelia.supreme.sdk.imageloader.core.ImageLoaderEngine;
import com.lorvelia.supreme.sdk.imageloader.core.TSDKLoaderOption;

public class TSDKImageLoader {


    public static final String TSDK_LOG = "TSDKImageLoader";
    /**
     * Shared by all callers of get; null until the first get or setProvider call.
     */
    private static ImageLoaderEngine sProvider;

    private TSDKImageLoader() {
    }

    public static TSDKLoaderOption with(@Nullable Context context) {
        return TSDKLoaderOption.get(context);
    }

    /**
     * Only the view's context is kept; a null view throws NullPointerException here.
     */
    public static TSDKLoaderOption with(View view) {
        return TSDKLoaderOption.get(view.getContext());
    }

    public static TSDKLoaderOption withBlank(Context context) {
        return TSDKLoaderOption.getBlank(context);
    }

    private static void setProvider(Context context, ImageLoaderEngine provider) {
        sProvider = provider;
    }

    /**
     * Lazily takes ImageLoader's engine on the first call when none is set; after that, the same
     * engine serves every load and clear.
     */
    public static ImageLoaderEngine get() {
        if (sProvider == null) {
            sProvider = ImageLoader.getLoader();
        }
        return sProvider;
    }
}
