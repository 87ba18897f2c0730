/*
 * Supplies extra parameters and headers that the interceptor merges into each request carrying ctl
 * and act, before encryption.
 */
package com.raltedex.live.module.http.config;

import com.sd.lib.stream.FStream;

import java.util.Map;

public interface ParamsConfig extends FStream
{
    public final ParamsConfig instance = new FStream.ProxyBuilder().build(ParamsConfig.class);

    Map<String, Object> getParams();

    Map<String, String> getHeaders();
}
