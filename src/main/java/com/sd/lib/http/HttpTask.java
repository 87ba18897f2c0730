package com.sd.lib.http;

/**
 * The handle of a sent request under another name: see {@link RequestHandler}.
 */
public class HttpTask extends RequestHandler
{
    HttpTask(Request request)
    {
        super(request);
    }
}
