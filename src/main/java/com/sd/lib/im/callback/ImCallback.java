package com.sd.lib.im.callback;

import com.sd.lib.im.b.c;

/** Result callback of {@link com.sd.lib.im.ImManager}. */
public abstract class ImCallback<T> implements c<T>
{
    public abstract void onSuccess(T result);

    public abstract void onError(int code, String desc);

    @Override
    public final void a(T result)
    {
        onSuccess(result);
    }

    @Override
    public final void a(int code, String desc)
    {
        onError(code, desc);
    }
}
