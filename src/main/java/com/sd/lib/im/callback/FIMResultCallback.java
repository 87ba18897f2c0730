package com.sd.lib.im.callback;

import com.sd.lib.im.b.c;

/** Result callback with named methods. */
public abstract class FIMResultCallback<T> implements c<T>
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
