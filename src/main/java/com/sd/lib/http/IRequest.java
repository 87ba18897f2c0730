package com.sd.lib.http;

import com.sd.lib.http.e.ParamsMap;

/**
 * A request as the interceptors and callbacks see it.
 */
public interface IRequest
{
    ParamsMap<String, Object> getParams();

    ParamsMap<String, String> getHeaders();

    void setConnectTimeout(int timeout);

    void setReadTimeout(int timeout);

    String getBaseUrl();

    void setBaseUrl(String baseUrl);

    /** The base url with the url suffix. */
    String getUrl();

    void setTag(Object tag);

    Object getTag();
}
