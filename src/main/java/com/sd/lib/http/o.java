package com.sd.lib.http;

import com.sd.lib.http.cookie.SerializableCookieStore;

/**
 * The request manager under its shrunk name: {@code a()} is the instance; {@code a(store)},
 * {@code a(provider)} and {@code a(debug)} set up {@link RequestManager},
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
