package com.sd.lib.http.b;

import com.sd.lib.http.IRequest;
import com.sd.lib.http.Request;
import com.sd.lib.http.callback.ModelRequestCallback;

/**
 * The model callback (see {@link ModelRequestCallback}) whose request is seen as a
 * {@link Request}.
 */
public abstract class RequestCallback<T> extends ModelRequestCallback<T>
{
    @Override
    public void onPrepare(IRequest request)
    {
        super.onPrepare(request);
        onPrepare((Request) request);
    }

    public void onPrepare(Request request)
    {
    }

    @Override
    public Request getRequest()
    {
        return (Request) super.getRequest();
    }
}
