package com.sd.lib.http;

import com.sd.lib.http.callback.ModelRequestCallback;
import com.sd.lib.http.e.ParamsMap;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * A request: url (base url plus suffix), parameters, headers, timeouts and a tag. Sending it
 * ({@link #execute}) runs it through {@link RequestManager}. Subclasses build the HTTP request.
 */
public abstract class Request implements IRequest
{
    private final ParamsMap<String, Object> mParams = new ParamsMap<>();
    private final ParamsMap<String, String> mHeaders = new ParamsMap<>();
    private String mBaseUrl;
    private String mUrlSuffix;
    private Object mTag;
    private int mConnectTimeout = 15 * 1000;
    private int mReadTimeout = 15 * 1000;
    private volatile boolean mIsCanceled;
    private volatile okhttp3.Call mCall;

    @Override
    public ParamsMap<String, Object> getParams()
    {
        return mParams;
    }

    @Override
    public ParamsMap<String, String> getHeaders()
    {
        return mHeaders;
    }

    @Override
    public void setConnectTimeout(int timeout)
    {
        mConnectTimeout = timeout;
    }

    @Override
    public void setReadTimeout(int timeout)
    {
        mReadTimeout = timeout;
    }

    @Override
    public String getBaseUrl()
    {
        return mBaseUrl;
    }

    @Override
    public void setBaseUrl(String baseUrl)
    {
        mBaseUrl = baseUrl;
    }

    public void setUrlSuffix(String urlSuffix)
    {
        mUrlSuffix = urlSuffix;
    }

    @Override
    public String getUrl()
    {
        final String base = mBaseUrl == null ? "" : mBaseUrl;
        return mUrlSuffix == null || mUrlSuffix.isEmpty() ? base : base + mUrlSuffix;
    }

    @Override
    public void setTag(Object tag)
    {
        mTag = tag;
    }

    @Override
    public Object getTag()
    {
        return mTag;
    }

    /** Sends the request; the callback hears of it on the main thread. */
    public HttpTask execute(ModelRequestCallback<?> callback)
    {
        return RequestManager.getInstance().execute(this, callback);
    }

    boolean isCanceled()
    {
        return mIsCanceled;
    }

    void cancel()
    {
        mIsCanceled = true;
        final okhttp3.Call call = mCall;
        if (call != null)
            call.cancel();
    }

    /** The HTTP request to send, built from the url, headers and parameters. */
    protected abstract okhttp3.Request buildHttpRequest(ModelRequestCallback<?> callback) throws Exception;

    protected final okhttp3.Request.Builder newHttpRequestBuilder()
    {
        final okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(getUrl());
        for (Map.Entry<String, String> item : mHeaders.entrySet())
            builder.addHeader(item.getKey(), item.getValue());
        return builder;
    }

    /** Runs the HTTP exchange on the calling thread. */
    IResponse doExecute(OkHttpClient client, ModelRequestCallback<?> callback) throws Exception
    {
        final OkHttpClient timed = client.newBuilder()
                .connectTimeout(mConnectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(mReadTimeout, TimeUnit.MILLISECONDS)
                .build();
        final okhttp3.Call call = timed.newCall(buildHttpRequest(callback));
        mCall = call;
        if (mIsCanceled)
            call.cancel();
        return new HttpResponse(call.execute());
    }

    @Override
    public String toString()
    {
        return getClass().getSimpleName() + " " + getUrl() + " " + mParams + " headers:" + mHeaders;
    }

    /** A response whose body is read once and kept. */
    static final class HttpResponse implements IResponse
    {
        private final Response mResponse;
        private String mBody;

        HttpResponse(Response response)
        {
            mResponse = response;
        }

        @Override
        public int getCode()
        {
            return mResponse.code();
        }

        @Override
        public synchronized String getAsString() throws IOException
        {
            if (mBody == null)
                mBody = mResponse.body() == null ? "" : mResponse.body().string();
            return mBody;
        }

        @Override
        public long getContentLength()
        {
            return mResponse.body() == null ? -1 : mResponse.body().contentLength();
        }

        boolean isSuccessful()
        {
            return mResponse.isSuccessful();
        }
    }
}
