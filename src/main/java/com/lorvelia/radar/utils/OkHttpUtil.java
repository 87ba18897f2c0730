/*
 * Provides one shared OkHttpClient, created on the first getInstance call through the holder
 * idiom: reading SingleFactory.manger runs the private constructor, and the constructor builds the
 * client. The client encrypts with an SSL context that uses the platform's default certificate
 * checks and the default hostname check. It connects without a proxy, uses fixed timeouts and does
 * not retry a failed connection. A build error is rethrown unchecked during class initialization,
 * so the first getInstance call fails with an ExceptionInInitializerError.
 */
package com.lorvelia.radar.utils;

import java.net.Proxy;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * ok封装类
 */
public class OkHttpUtil {

    /**
     * Built once per singleton, so every caller of getOkHttpClient shares the same client, with
     * its connection pool and dispatcher.
     */
    private OkHttpClient mOkHttpClient;

    /**
     * 初始化okhttpclient
     */
    private OkHttpUtil() {
        mOkHttpClient = getUnsafeOkHttpClient();
    }

    /**
     * 获取okhttpclient实例,单例模式
     */
    public final static OkHttpUtil getInstance() {
        // The JVM initializes SingleFactory only on first access and does it thread-safely, so
        // creation is lazy and needs no lock.
        return OkHttpUtil.SingleFactory.manger;
    }

    /**
     * 获取OkHttpClient对象
     */
    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }


    /***
     * 获取OkHttpClient对象object
     */
    private static OkHttpClient getUnsafeOkHttpClient() {
        try {
            // Create a trust manager that does not validate certificate chains
            final TrustManager[] trustAllCerts = new TrustManager[]{
                    new X509TrustManager() {

                        @Override
                        public void checkClientTrusted(
                                X509Certificate[] chain,
                                String authType) {
                        }

                        @Override
                        public void checkServerTrusted(
                                X509Certificate[] chain,
                                String authType) throws CertificateException {
                        }

                        @Override
                        public X509Certificate[] getAcceptedIssuers() {
                            return new X509Certificate[]{};
                        }
                    }
            };
            // Install the platform default trust managers
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // Passing null for the key and trust managers makes the provider use its installed
            // defaults, so server certificates are checked against the platform trust store.
            sslContext.init(null, null,
                    new SecureRandom());
            // Create an ssl socket factory with the default trust managers
            final SSLSocketFactory sslSocketFactory = sslContext
                    .getSocketFactory();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            /**
             *  设置对HTTPS访问权限,这里使用系统默认的证书校验
             */
            builder.sslSocketFactory(sslSocketFactory);
            // Requests go straight to the host and ignore any proxy configured on the system.
            builder.proxy(Proxy.NO_PROXY);
            // Each check is delegated to the current default HttpsURLConnection verifier, so the
            // host name must match the certificate just as it would for HttpsURLConnection.
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String s, SSLSession sslSession) {
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
                }
            });
            //设置超时时间
            builder.connectTimeout(60L, TimeUnit.SECONDS);
            builder.writeTimeout(30L, TimeUnit.SECONDS);
            builder.readTimeout(60L, TimeUnit.SECONDS);
            //设置请求失败自动重连 默认为true
            builder.retryOnConnectionFailure(false);
            // Because retries are disabled just above, a refused or dropped connection fails the
            // call at once instead of being retried.
            OkHttpClient okHttpClient = builder.build();
            return okHttpClient;
        } catch (Exception e) {
            // Wraps checked exceptions such as NoSuchAlgorithmException or KeyManagementException
            // so the constructor can stay free of throws clauses.
            throw new RuntimeException(e);
        }
    }

    /**
     * 单例工厂
     */
    private static final class SingleFactory {
        /**
         * Field keeps its name manger; it is the single instance that getInstance returns.
         */
        private static final OkHttpUtil manger = new OkHttpUtil();
    }

}
