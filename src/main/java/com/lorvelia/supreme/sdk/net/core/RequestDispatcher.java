/*
 * Process-wide singleton that turns a BaseRequest into an ApiResponse. RequestFactory builds the
 * request, the shared RequestExecutor (OkHttp by default) returns the body and ResponseParser
 * parses it, with retries. Exceptions go first to HandlerRegistry and then to the request itself;
 * a returned Throwable ends the call at once with status -1. Otherwise the exception becomes
 * status -1, or -2 when its text contains "Canceled". There is one instance and a static client,
 * so every setting applies to all callers.
 */
package com.lorvelia.supreme.sdk.net.core;

import com.lorvelia.supreme.sdk.net.ApiResponse;
import com.lorvelia.supreme.sdk.net.BaseRequest;
import com.lorvelia.supreme.sdk.net.NetRequest;
import com.lorvelia.supreme.sdk.net.RequestExecutor;
import com.lorvelia.supreme.sdk.net.client.OkHttpRequestClient;
import com.lorvelia.supreme.sdk.net.factory.RequestFactory;
import com.lorvelia.supreme.sdk.net.factory.ResponseParser;
import com.lorvelia.supreme.sdk.net.handler.HandlerRegistry;
import com.lorvelia.supreme.sdk.net.util.Logger;

import java.util.UUID;

import okhttp3.OkHttpClient;

/**
 * 请求分发器
 */
public class RequestDispatcher {

    private static final String TAG = "b";

    // 默认不做重试
    private int maxRetry = 0;

    // 请求构造工厂
    private RequestFactory requestConverter;
    // 响应解析器
    private ResponseParser responseParser;

    // 请求客户端 默认客户端为OkHttp
    private static RequestExecutor httpClient = new OkHttpRequestClient();

    // 单例实例
    private static class Holder {
        /**
         * The holder class creates the instance on the first getInstance() call.
         */
        private static RequestDispatcher INSTANCE = new RequestDispatcher();
    }

    private RequestDispatcher() {
        requestConverter = RequestFactory.getInstance();
        responseParser = ResponseParser.getInstance();
    }

    public static RequestDispatcher getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * 设置应用通用的请求客户端实例
     *
     * @param wrapper 请求客户端实例
     */
    public void setHttpClient(RequestExecutor wrapper) {
        // The client field is static, so this replaces it for every later request, including
        // cancelRequest lookups.
        httpClient = wrapper;
    }

    /**
     * 设置应用通用的请求客户端拦截器 只兼容OKhttp
     *
     * @param interceptor 客户端拦截器
     */
    public void setInterceptor(OkHttpClient interceptor) {
        // This has no effect unless the current client is an OkHttpRequestClient.
        if (httpClient instanceof OkHttpRequestClient) {
            ((OkHttpRequestClient) httpClient).setClient(interceptor);
        }
    }

    /**
     * 设置重试机制最大次数
     *
     * @param maxRetry 最大重试次数
     * @return 请求分发器
     */
    public RequestDispatcher setMaxRetry(int maxRetry) {
        // The singleton's field is written, so a value set for one group also governs requests
        // that other groups send concurrently.
        Holder.INSTANCE.maxRetry = maxRetry;
        return Holder.INSTANCE;
    }

    /**
     * 开启或关闭日志允许
     * 
     * @param debug true为开启
     * @return 请求分发器
     */
    public RequestDispatcher setDebugMode(boolean debug) {
        if (httpClient instanceof OkHttpRequestClient) {
            ((OkHttpRequestClient) httpClient).setLoggingEnabled(debug);
        }
        return Holder.INSTANCE;
    }

    /**
     * 请求数据
     *
     * @param request 请求封装对象
     * @return 响应封装对象
     */
    public ApiResponse request(BaseRequest request) {
        ApiResponse callback = ApiResponse.createEmpty();

        int requestCount = 0;
        // This makes maxRetry + 1 attempts and stops at the first success. For example, maxRetry 2
        // gives up to three attempts. Parsed responses that are not successful are retried too.
        while (requestCount <= maxRetry) {
            try {
                callback = RequestDispatcher.getInstance().doRequest(request);
                if (callback.isSuccess()) {
                    break;
                }
            } catch (Exception e) {
                Logger.debug("doRequest ----> ", "Exception !!!!!!!!!! " + e.toString());
                Throwable err = HandlerRegistry.getInstance().dispatchError(request, e);
                if (err == null) {
                    err = request.handleError(e);
                }
                // A Throwable claimed by either handler ends retrying at once with status -1 and
                // its message.
                if (err != null) {
                    // 捕获通用error
                    return ApiResponse.failure(request.getRequestId(), -1, err.getMessage());
                }
                callback = RequestDispatcher.getInstance().handleException(request, e);
                if (e.toString().contains("Canceled")) {
                    // 请求被取消，停止进步的重试
                    break;
                }
            }
            requestCount++;
        }
        // When every attempt fails, the last response is returned. The empty response from
        // createEmpty survives only if maxRetry is negative, since the loop then never runs.
        return callback;
    }

    private ApiResponse doRequest(BaseRequest request) throws Exception {
        Logger.debug(TAG, "doRequest ----> " + request.getRequestId().toString() + "  in  " + request.getTag());
        NetRequest netRequest = requestConverter.buildRequest(request);
        String body = httpClient.execute(netRequest);
        Logger.debug(TAG, "doResponse ----> " + request.getRequestId().toString() + "  in  " + request.getTag());
        Logger.debug(TAG, "doResponse body ----> " + body);
        return responseParser.parseResponse(request, body);
    }

    private ApiResponse handleException(BaseRequest request, Exception e) {
        if (e.toString().contains("Canceled")) {
            // GroupManager.dispatchCallback recognises -2 and delivers no onError for it.
            return responseParser.buildResponse(request.getRequestId(), -2, e.getMessage());
        }
        return responseParser.buildResponse(request.getRequestId(), -1, e.getMessage());
    }

    public void cancelRequest(UUID requestId) {
        httpClient.cancel(requestId);
    }
}
