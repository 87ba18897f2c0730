package com.sd.lib.http.interceptor;

import com.sd.lib.http.IRequest;
import com.sd.lib.http.IResponse;

/**
 * Sees every request: beforeExecute may change it or answer it (a non-null response is used
 * instead of the network), afterExecute may replace the response or throw to fail the request.
 */
public interface IRequestInterceptor
{
    IResponse beforeExecute(IRequest request) throws Exception;

    IResponse afterExecute(IRequest request, IResponse response) throws Exception;

    void onError(Exception e);
}
