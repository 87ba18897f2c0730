package com.lorvelia.supreme.sdk.imageloader;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.lorvelia.supreme.sdk.imageloader.core.TSDKLoaderOption;
import com.lorvelia.supreme.sdk.imageloader.core.TSDKLoaderProvider;
import com.lorvelia.supreme.sdk.imageloader.provider.GlideProvider;

public class TSDKImageLoader {


    public static final String TSDK_LOG = "TSDKImageLoader";
    private static TSDKLoaderProvider sProvider;

    private TSDKImageLoader() {
    }

    public static TSDKLoaderOption with(@Nullable Context context) {
        return TSDKLoaderOption.get(context);
    }

    public static TSDKLoaderOption with(View view) {
        return TSDKLoaderOption.get(view.getContext());
    }

    public static TSDKLoaderOption withBlank(Context context) {
        return TSDKLoaderOption.getBlank(context);
    }

    /**
     * Replaces the provider that get() hands out; the context argument is not read.
     */
    private static void setProvider(Context context, TSDKLoaderProvider provider) {
        sProvider = provider;
    }

    /**
     * Lazily creates a GlideProvider on the first call when none is set; after that, the same
     * provider serves every load and clear.
     */
    public static TSDKLoaderProvider get() {
        if (sProvider == null) {
            sProvider = new GlideProvider();
        }
        return sProvider;
    }
}
