package com.sd.libcore.utils;

/**
 * A result or an error (code and message).
 */
public abstract class FCommonCallback<T>
{
    public abstract void onSuccess(T result);

    public void onError(int code, String message)
    {
    }
}
