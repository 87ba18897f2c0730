package com.sd.lib.http.b;

import com.sd.lib.http.IResponse;
import com.sd.lib.http.Request;
import com.sd.lib.http.utils.TransmitParam;

/**
 * Several callbacks of one request as one: each is told of every step and parses
 * the body into its own model; the model of the first is this one's.
 */
public class CombinedRequestCallback<T> extends RequestCallback<T>
{
    private final RequestCallback<T>[] mCallbacks;

    private CombinedRequestCallback(RequestCallback<T>[] callbacks)
    {
        mCallbacks = callbacks;
    }

    @SafeVarargs
    public static <T> RequestCallback<T> of(RequestCallback<T>... callbacks)
    {
        return new CombinedRequestCallback<>(callbacks);
    }

    @Override
    public void onPrepare(Request request)
    {
        for (RequestCallback<T> item : mCallbacks)
            item.onPrepare((com.sd.lib.http.IRequest) request);
    }

    @Override
    public void onStart()
    {
        for (RequestCallback<T> item : mCallbacks)
            item.onStart();
    }

    @Override
    public void onSuccessBackground(IResponse response) throws Exception
    {
        for (RequestCallback<T> item : mCallbacks)
            item.onSuccessBackground(response);
    }

    @Override
    public void onSuccessBefore()
    {
        for (RequestCallback<T> item : mCallbacks)
            item.onSuccessBefore();
    }

    @Override
    public void onSuccess()
    {
        for (RequestCallback<T> item : mCallbacks)
            item.onSuccess();
    }

    @Override
    public void onError(Exception error)
    {
        for (RequestCallback<T> item : mCallbacks)
            item.onError(error);
    }

    @Override
    public void onCancel()
    {
        for (RequestCallback<T> item : mCallbacks)
            item.onCancel();
    }

    @Override
    public void onFinish()
    {
        for (RequestCallback<T> item : mCallbacks)
            item.onFinish();
    }

    @Override
    public void onProgressUpload(TransmitParam param)
    {
        for (RequestCallback<T> item : mCallbacks)
            item.onProgressUpload(param);
    }

    @Override
    public T getActModel()
    {
        return mCallbacks.length == 0 ? null : mCallbacks[0].getActModel();
    }
}
