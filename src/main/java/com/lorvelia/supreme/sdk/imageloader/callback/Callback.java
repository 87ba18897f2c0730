/*
 * Receiver for one load: the resource, progress percentages, or an error message.
 */
package com.lorvelia.supreme.sdk.imageloader.callback;

/**
 * desc ：加载图片 Callback
 */
public interface Callback<T> {
    void onSuccess(T resource);

    void onProgress(int percent);

    void onError(String errorMsg);
}
