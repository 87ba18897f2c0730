package com.sd.lib.im.callback;

import com.sd.lib.im.b.FIMCallback;

/** Result callback with named methods. */
public abstract class FIMResultCallback<T> implements FIMCallback<T>
{
    public abstract void onSuccess(T result);

    public abstract void onError(int code, String desc);
}
