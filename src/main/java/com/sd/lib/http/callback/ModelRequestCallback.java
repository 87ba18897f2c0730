package com.sd.lib.http.callback;

import com.google.gson.Gson;
import com.sd.lib.http.IRequest;
import com.sd.lib.http.IResponse;
import com.sd.lib.http.utils.TransmitParam;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;

/**
 * The callback of a request whose body is parsed into a model of the type argument T.
 * <p>
 * Order: onPrepare (on the sending thread, before the request goes out), onStart (main thread),
 * then on a background thread the body is parsed ({@link #parseToModel}); then on the main thread
 * onSuccessBefore, onSuccess and onFinish, or onError and onFinish, or onCancel and onFinish.
 */
public abstract class ModelRequestCallback<T>
{
    private static final Gson GSON = new Gson();

    private IRequest mRequest;
    private IResponse mResponse;
    private T mActModel;

    public void onPrepare(IRequest request)
    {
        mRequest = request;
    }

    public void onStart()
    {
    }

    /** Parses the body on the background thread; an exception turns into onError. */
    public void onSuccessBackground(IResponse response) throws Exception
    {
        mResponse = response;
        mActModel = parseToModel(response.getAsString(), getModelType());
    }

    public void onSuccessBefore()
    {
    }

    public abstract void onSuccess();

    public void onError(Exception e)
    {
    }

    public void onCancel()
    {
    }

    public void onFinish()
    {
    }

    /** Upload progress, on the sending thread. */
    public void onProgressUpload(TransmitParam param)
    {
    }

    /** The body as a model: JSON by Gson, the text itself for a String model. */
    @SuppressWarnings("unchecked")
    protected T parseToModel(String content, Type type)
    {
        if (type == String.class)
            return (T) content;
        return GSON.fromJson(content, type);
    }

    public IRequest getRequest()
    {
        return mRequest;
    }

    public IResponse getResponse()
    {
        return mResponse;
    }

    public T getActModel()
    {
        return mActModel;
    }

    /** The type argument T as this callback's class gives it (Object when it is left open). */
    protected Type getModelType()
    {
        for (Class<?> clazz = getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass())
        {
            final Type type = clazz.getGenericSuperclass();
            if (type instanceof ParameterizedType)
            {
                final Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (!(arg instanceof TypeVariable))
                    return arg;
            }
        }
        return Object.class;
    }
}
