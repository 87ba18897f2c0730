package com.sd.lib.im.callback;

import com.sd.lib.im.b.FIMCallback;

/** Result callback of {@link com.sd.lib.im.ImManager}. */
public abstract class ImCallback<T> implements FIMCallback<T>
{
    public abstract void onSuccess(T result);

    public abstract void onError(int code, String desc);
}
