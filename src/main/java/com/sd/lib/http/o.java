package com.sd.lib.http;

import com.sd.lib.http.cookie.SerializableCookieStore;
import com.sd.lib.http.interceptor.IRequestInterceptor;

/**
 * The request manager under its shrunk name: {@code a()} is the instance; {@code a(store)},
 * {@code a(interceptor)}, {@code a(provider)} and {@code a(debug)} set up {@link RequestManager},
 * {@code a(tag)} cancels the requests with that tag.
 */
public final class o
{
    private static final o INSTANCE = new o();

    private o()
    {
    }

    public static o a()
    {
        return INSTANCE;
    }

    public void a(SerializableCookieStore cookieStore)
    {
        RequestManager.getInstance().setCookieStore(cookieStore);
    }

    /** Adds an interceptor with the shrunk names. */
    public void a(final com.sd.lib.http.c.a interceptor)
    {
        RequestManager.getInstance().addRequestInterceptor(new IRequestInterceptor()
        {
            @Override
            public IResponse beforeExecute(IRequest request) throws Exception
            {
                return (IResponse) interceptor.a((i) request);
            }

            @Override
            public IResponse afterExecute(IRequest request, IResponse response) throws Exception
            {
                return (IResponse) interceptor.a((i) request, (k) response);
            }

            @Override
            public void onError(Exception e)
            {
                interceptor.a(e);
            }
        });
    }

    public void a(j provider)
    {
        RequestManager.getInstance().setRequestIdentifierProvider(provider);
    }

    public void a(boolean debug)
    {
        RequestManager.getInstance().setDebug(debug);
    }

    public void a(String tag)
    {
        RequestManager.getInstance().cancelTag(tag);
    }
}
