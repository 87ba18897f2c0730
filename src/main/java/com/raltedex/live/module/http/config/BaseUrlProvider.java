/*
 * Supplies the fallback base URL that the request interceptor uses when a request sets none.
 */
package com.raltedex.live.module.http.config;

import com.sd.lib.stream.FStream;

public interface BaseUrlProvider extends FStream
{
    BaseUrlProvider instance = new FStream.ProxyBuilder().build(BaseUrlProvider.class);

    String getBaseUrl();
}
