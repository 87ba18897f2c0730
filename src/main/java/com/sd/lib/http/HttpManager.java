package com.sd.lib.http;

/**
 * The request manager under another name: see {@link RequestManager}.
 */
public final class HttpManager
{
    private HttpManager()
    {
    }

    public static RequestManager getInstance()
    {
        return RequestManager.getInstance();
    }
}
