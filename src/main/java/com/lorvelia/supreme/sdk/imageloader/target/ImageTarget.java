package com.lorvelia.supreme.sdk.imageloader.target;

import android.graphics.drawable.Drawable;

/**
 * 通用图像目标
 */
public interface ImageTarget<T> {

    /**
     * 资源就绪回调
     *
     * @param resource 返回加载的图像资源
     */
    void onResourceReady(T resource);

    /**
     * 占位图回调
     *
     * @param placeholder 占位图drawable
     */
    void onPlaceholder(Drawable placeholder);
}
