package com.sd.lib.http;

/**
 * The handle of a sent request: cancelling it drops its result (the callback gets onCancel).
 */
public class RequestHandler
{
    private final Request mRequest;

    RequestHandler(Request request)
    {
        mRequest = request;
    }

    public void cancel()
    {
        mRequest.cancel();
    }

    public boolean isCanceled()
    {
        return mRequest.isCanceled();
    }
}
