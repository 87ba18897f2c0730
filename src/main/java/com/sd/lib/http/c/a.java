package com.sd.lib.http.c;

import com.sd.lib.http.i;
import com.sd.lib.http.k;

/**
 * A request interceptor under its shrunk name: {@code a(request)} before, {@code a(request,
 * response)} after, {@code a(error)} on an error (see
 * {@link com.sd.lib.http.interceptor.IRequestInterceptor}).
 */
public interface a
{
    k a(i request) throws Exception;

    k a(i request, k response) throws Exception;

    void a(Exception e);
}
