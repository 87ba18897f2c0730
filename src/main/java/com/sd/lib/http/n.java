package com.sd.lib.http;

/**
 * The handle of a sent request (shrunk name): {@code a()} cancels it.
 */
public class n extends HttpTask
{
    n(Request request)
    {
        super(request);
    }

    public void a()
    {
        cancel();
    }
}
