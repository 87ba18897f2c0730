/*
 * Process-wide settings shared through a lazily created singleton, with setters that return the
 * same instance so calls chain. ImageRequest reads isCacheEnabled when it is constructed, and
 * ErrorTextView reads its setting in its constructor, so a change only reaches objects created
 * after it. Defaults are caching off, retry off with a count of 10, a timeout of 15 * 1000 and
 * ARGB_8888 decoding.
 */
package com.lorvelia.supreme.sdk.imageloader.core;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import okhttp3.OkHttpClient;

public class ImageLoaderConfig {

    private boolean debugLogging;
    /**
     * Default is 15 * 1000 = 15000; setTimeout stores any value unchecked, including zero or
     * negative ones.
     */
    private long timeout = 15 * 1000;

    private DrawableTransitionOptions bitmapPool;

    private int placeholderResId;
    private int errorResId;
    private boolean cacheEnabled;
    private OkHttpClient.Builder clientBuilder;
    private boolean retryOnFailure;

    /**
     * Stays 10 until setRetry changes it; no other setter writes this field.
     */
    private int retryCount = 10;
    private DecodeFormat decodeFormat = DecodeFormat.PREFER_ARGB_8888;

    private static volatile ImageLoaderConfig instance;

    private ImageLoaderConfig() {

    }

    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance. The second check inside the lock stops two threads that both saw null from each
     * creating one.
     */
    public static ImageLoaderConfig getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderConfig.class) {
                if (instance == null) {
                    instance = new ImageLoaderConfig();
                }
            }
        }
        return instance;
    }

    public DecodeFormat getDecodeFormat() {
        return decodeFormat;
    }

    public ImageLoaderConfig setDecodeFormat(DecodeFormat decodeFormat) {
        this.decodeFormat = decodeFormat;
        return this;
    }

    public long getTimeout() {
        return timeout;
    }

    public ImageLoaderConfig setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }


    public int getRetryCount() {
        return retryCount;
    }

    public DrawableTransitionOptions getBitmapPool() {
        return bitmapPool;
    }

    public ImageLoaderConfig setBitmapPool(DrawableTransitionOptions bitmapPool) {
        this.bitmapPool = bitmapPool;
        return this;
    }

    public ImageLoaderConfig setPlaceholderResId(@DrawableRes int placeholderResId) {
        this.placeholderResId = placeholderResId;
        return this;
    }

    public ImageLoaderConfig setErrorResId(@DrawableRes int errorResId) {
        this.errorResId = errorResId;
        return this;
    }

    public ImageLoaderConfig setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public boolean isCacheEnabled() {
        return cacheEnabled;
    }

    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public boolean isRetryOnFailure() {
        return retryOnFailure;
    }

    public ImageLoaderConfig setRetryOnFailure(boolean retryOnFailure) {
        this.retryOnFailure = retryOnFailure;
        return this;
    }

    /**
     * Count and flag are set together, and the count is stored even when enable is false.
     */
    public ImageLoaderConfig setRetry(boolean enable, int count) {
        this.retryCount = count;
        this.retryOnFailure = enable;
        return this;
    }

    public OkHttpClient.Builder getClientBuilder() {
        return clientBuilder;
    }

    /**
     * Returns void, so unlike the other setters it cannot be chained.
     */
    public void setClientBuilder(OkHttpClient.Builder builder) {
        clientBuilder = builder;
    }
}
