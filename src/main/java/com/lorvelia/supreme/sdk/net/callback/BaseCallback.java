/*
 * Base for request callbacks: subclasses handle start and errors, and an empty success does
 * nothing by default.
 */
package com.lorvelia.supreme.sdk.net.callback;

import com.lorvelia.supreme.sdk.net.ResultStatus;

/**
 * 网络请求回调类
 */
public abstract class BaseCallback {
    public abstract void onStart();

    /**
     * 请求成功时回调(空数据时)
     */
    public void onEmpty() {
    }

    public abstract void onError(ResultStatus status);
}
