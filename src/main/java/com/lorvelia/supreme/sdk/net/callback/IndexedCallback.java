package com.lorvelia.supreme.sdk.net.callback;

public abstract class IndexedCallback<T> extends BaseCallback {
    @Override
    public void onStart() {
    }

    /**
     * index receives the response's getExtra() value.
     */
    public abstract void onSuccess(T data, int index);

    /**
     * 异步处理数据
     *
     * @param data  范型数据
     * @param index 索引
     * @throws Exception 异常
     */
    public void onSuccessAsync(T data, int index) throws Exception {
    }

}
