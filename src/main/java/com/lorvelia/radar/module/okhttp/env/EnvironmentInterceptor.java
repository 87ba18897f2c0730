/*
 * OkHttp interceptor that, while the uat flag in Environment is on, rebuilds each request with its
 * URL passed through Environment.getUATUrl. When the flag is off, the request goes on unchanged.
 */
package com.lorvelia.radar.module.okhttp.env;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * uat代理拦截器
 * isOpenUATProxy 会自动保存本地,下次启动,会自动就有
 */
public class EnvironmentInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (Environment.isOpenUATProxy()) {
            Request.Builder requestBuilder = request.newBuilder();
            HttpUrl httpUrl = request.url();
            String url = httpUrl.url().toString();
            url = Environment.getUATUrl(url);
            try {
                // newBuilder(url) resolves the rewritten string against the original URL. Any
                // exception from building or proceeding is printed and then rethrown, so the call
                // still fails for the caller.
                requestBuilder.url(httpUrl.newBuilder(url).build());
                return chain.proceed(requestBuilder.build());
            } catch (Exception e) {
                e.printStackTrace();
                throw e;
            }
        }
        return chain.proceed(request);
    }
}
