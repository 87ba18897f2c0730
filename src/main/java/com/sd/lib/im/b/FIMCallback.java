package com.sd.lib.im.b;

/** Result callback: onSuccess(result) on success, onError(code, desc) on failure. */
public interface FIMCallback<T>
{
    void onSuccess(T result);

    void onError(int code, String desc);
}
