/*
 * Lazily builds one shared OkHttpClient and hands it out through a holder-class singleton.
 */
package com.lorvelia.radar.utils;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class HttpClientProvider {
    private OkHttpClient httpClient;

    private HttpClientProvider() {
        this.httpClient = createHttpClient();
    }

    public static final HttpClientProvider getInstance() {
        return HttpClientProvider.SingletonHolder.instance;
    }

    public OkHttpClient getHttpClient() {
        return this.httpClient;
    }

    /**
     * The JVM initialises this holder on the first call to getInstance, which makes creation lazy
     * and runs it once even under concurrent calls.
     */
    private static final class SingletonHolder {
        private static final HttpClientProvider instance;

        private SingletonHolder() {
        }

        static {
            instance = new HttpClientProvider();
        }
    }

    private static OkHttpClient createHttpClient() {
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.proxy(Proxy.NO_PROXY);
            // Connections bypass any system proxy. They time out after 60 s to connect or read and
            // 30 s to write, and are not retried on connection failure.
            return builder.connectTimeout(60L, TimeUnit.SECONDS).writeTimeout(30L, TimeUnit.SECONDS).readTimeout(60L, TimeUnit.SECONDS).retryOnConnectionFailure(false).build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
