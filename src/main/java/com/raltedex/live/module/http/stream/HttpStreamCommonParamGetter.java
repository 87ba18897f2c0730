/*
 * Stream interface whose DEFAULT proxy supplies the common request params and headers that the
 * interceptor merges into routed requests.
 */
package com.raltedex.live.module.http.stream;

import com.sd.lib.stream.FStream;

import java.util.Map;

public interface HttpStreamCommonParamGetter extends FStream
{
    HttpStreamCommonParamGetter DEFAULT = new FStream.ProxyBuilder().build(HttpStreamCommonParamGetter.class);

    Map<String, Object> httpGetCommonParam();

    Map<String, String> httpGetCommonHeader();
}
