package com.lorvelia.supreme.sdk.net.callback;

/**
 * onSuccessAsync runs on the request thread before onSuccess reaches the main thread.
 */
public abstract class ObjectCallback<T> extends BaseCallback {

    @Override
    public void onStart() {}

    /**
     * 请求成功时回调(切换到主线程)
     * 
     * @param data 范型数据
     */
    public abstract void onSuccess(T data);

    /**
     * 请求成功时异步回调(不会自动切换到主线程)
     *
     * @param data 范型数据
     * @throws Exception 异常
     */
    public void onSuccessAsync(T data) throws Exception {

    }
}
