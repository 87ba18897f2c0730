/*
 * Holds process-wide image loader settings in one lazily created instance. Callers chain setters
 * on getInstance() to set the timeout, decode format, transition, placeholder and error drawables,
 * animation, debug error drawing and an OkHttp builder, and readers fetch them through getters.
 * TSDKLoaderOption reads only the animation flag, once, when a global option is built, so changing
 * it later does not affect options already created.
 */
package com.lorvelia.supreme.sdk.imageloader.core;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import okhttp3.OkHttpClient;

/**
 * 配置信息
 */

public class TSDKImageLoaderConfigure {

    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile TSDKImageLoaderConfigure configure = null;

    /**
     * 15000, from 1000 * 15; setTimeOut replaces it without any range check.
     */
    private long TIME_OUT = 1000 * 15;

    /**
     * Changed only through the two-argument debugDrawErrorInfo.
     */
    private int debugTextSize = 10;

    private boolean isDebug;

    /**
     * false by default, so options built with TSDKLoaderOption.get disable animation until this is
     * turned on.
     */
    private boolean enableAnimation;

    private DrawableTransitionOptions transition;

    private boolean failureRetry;

    /**
     * Drawable resource ids, 0 until set.
     */
    private int placeHolderDefault;
    private int placeHolderError;

    /**
     * null until setOkHttpClientBuilder is called.
     */
    private OkHttpClient.Builder mBuilder;

    /**
     * ARGB_8888 here, while each TSDKLoaderOption starts at RGB_565 and does not read this value.
     */
    private DecodeFormat format = DecodeFormat.PREFER_ARGB_8888;


    private TSDKImageLoaderConfigure() {
    }

    public static TSDKImageLoaderConfigure getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two threads
        // that both saw null from each creating one.
        if (configure == null) {
            synchronized (TSDKImageLoaderConfigure.class) {
                if (configure == null) {
                    configure = new TSDKImageLoaderConfigure();
                }
            }
        }
        return configure;
    }

    public DecodeFormat getBitmapFormat() {
        return format;
    }

    public TSDKImageLoaderConfigure setBitmapFormat(DecodeFormat format) {
        this.format = format;
        return this;
    }

    public long getTimeOut() {
        return TIME_OUT;
    }

    public TSDKImageLoaderConfigure setTimeOut(long TIME_OUT) {
        this.TIME_OUT = TIME_OUT;
        return this;
    }

    public int getDebugTextSize() {
        return debugTextSize;
    }

    public DrawableTransitionOptions getTransition() {
        return transition;
    }

    public TSDKImageLoaderConfigure setTransition(DrawableTransitionOptions transition) {
        this.transition = transition;
        return this;
    }

    public TSDKImageLoaderConfigure placeHolderDefault(@DrawableRes int placeHolderDefault) {
        this.placeHolderDefault = placeHolderDefault;
        return this;
    }

    public TSDKImageLoaderConfigure placeHolderError(@DrawableRes int placeHolderError) {
        this.placeHolderError = placeHolderError;
        return this;
    }

    public TSDKImageLoaderConfigure setEnableAnimation(boolean enableAnimation) {
        this.enableAnimation = enableAnimation;
        return this;
    }

    public boolean isEnableAnimation() {
        return enableAnimation;
    }

    public int getPlaceHolderDefault() {
        return placeHolderDefault;
    }

    public int getPlaceHolderError() {
        return placeHolderError;
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * 打开debug 用于app调试显示错误加载图片的详细信息
     *
     * @param debug
     * @return
     */
    public TSDKImageLoaderConfigure debugDrawErrorInfo(boolean debug) {
        this.isDebug = debug;
        return this;
    }

    /**
     * 打开debug 用于app调试显示错误加载图片的详细信息
     *
     * @param debug
     * @param dbTextSize
     * @return
     */
    public TSDKImageLoaderConfigure debugDrawErrorInfo(boolean debug, int dbTextSize) {
        this.debugTextSize = dbTextSize;
        this.isDebug = debug;
        return this;
    }

    public OkHttpClient.Builder getOkHttpBuilder() {
        return mBuilder;
    }

    /**
     * Returns void, unlike the other setters, so it cannot sit inside a chain.
     */
    public void setOkHttpClientBuilder(OkHttpClient.Builder builder) {
        this.mBuilder = builder;
    }


}
