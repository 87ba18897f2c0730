/*
 * Gives the HTTP layer its base URL by reading ApiEnvironment on every call, so the next request
 * sees a change of environment there because nothing is cached here.
 */
package com.raltedex.http.impl;

import com.raltedex.live.helper.ApiEnvironment;
import com.raltedex.live.module.http.config.BaseUrlProvider;

public class HttpTokenProvider implements BaseUrlProvider
{
    /**
     * 获取baseUrl
     */
    @Override
    public String getBaseUrl()
    {
        String serverUrl = ApiEnvironment.getInstance().getBaseUrl();
        return serverUrl;
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
