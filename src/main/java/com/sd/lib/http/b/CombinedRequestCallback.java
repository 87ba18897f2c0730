package com.sd.lib.http.b;

import com.sd.lib.http.IResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.utils.TransmitParam;

/**
 * Several callbacks of one request as one: each is told of every step and parses
 * the body into its own model; the model of the first is this one's.
 */
public class CombinedRequestCallback<T> extends c<T>
{
    private final c<T>[] mCallbacks;

    private CombinedRequestCallback(c<T>[] callbacks)
    {
        mCallbacks = callbacks;
    }

    @SafeVarargs
    public static <T> c<T> of(c<T>... callbacks)
    {
        return new CombinedRequestCallback<>(callbacks);
    }

    @Override
    public void onPrepare(Request request)
    {
        for (c<T> item : mCallbacks)
            item.onPrepare((com.sd.lib.http.IRequest) request);
    }

    @Override
    public void onStart()
    {
        for (c<T> item : mCallbacks)
            item.onStart();
    }

    @Override
    public void onSuccessBackground(IResponse response) throws Exception
    {
        for (c<T> item : mCallbacks)
            item.onSuccessBackground(response);
    }

    @Override
    public void onSuccessBefore()
    {
        for (c<T> item : mCallbacks)
            item.onSuccessBefore();
    }

    @Override
    public void onSuccess()
    {
        for (c<T> item : mCallbacks)
            item.onSuccess();
    }

    @Override
    public void onError(Exception error)
    {
        for (c<T> item : mCallbacks)
            item.onError(error);
    }

    @Override
    public void onCancel()
    {
        for (c<T> item : mCallbacks)
            item.onCancel();
    }

    @Override
    public void onFinish()
    {
        for (c<T> item : mCallbacks)
            item.onFinish();
    }

    @Override
    public void onProgressUpload(TransmitParam param)
    {
        for (c<T> item : mCallbacks)
            item.onProgressUpload(param);
    }

    @Override
    public T getActModel()
    {
        return mCallbacks.length == 0 ? null : mCallbacks[0].getActModel();
    }
}
