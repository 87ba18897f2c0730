package com.sd.lib.http;

/**
 * A response: the status code and the body.
 */
public interface IResponse
{
    int getCode();

    /** The body as text (read once, then kept). */
    String getAsString() throws Exception;

    long getContentLength();
}
