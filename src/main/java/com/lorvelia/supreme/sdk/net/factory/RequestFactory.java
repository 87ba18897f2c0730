/*
 * Turns a BaseRequest into the NetRequest that the executor runs. buildUrl puts the query params
 * into the URL, and for GET also the body params, while buildParams passes body params on only for
 * POST, so a param lands either in the URL or in the body. The factory holds no state and is
 * created lazily by the holder class on the first getInstance call.
 */
package com.lorvelia.supreme.sdk.net.factory;

import android.net.Uri;

import com.lorvelia.supreme.sdk.net.BaseRequest;
import com.lorvelia.supreme.sdk.net.NetRequest;
import com.lorvelia.supreme.sdk.net.ReqType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * RequestFactory 工厂类
 */
public class RequestFactory {

    private static class InstanceHolder {
        private static final RequestFactory INSTANCE = new RequestFactory();
    }

    private RequestFactory() {
    }

    public static RequestFactory getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * For async requests the header map from the request is changed in place by adding
     * "cache"="true"; a null map is passed on as null.
     */
    public NetRequest buildRequest(BaseRequest request) {
        Map<String, String> headers = request.getHeaders();
        if (request.isAsync() && headers != null)
            headers.put("cache", true + "");

        return new NetRequest.RequestBuilder()
                .setId(request.getRequestId())
                .setUrl(buildUrl(request))
                .setParams(buildParams(request))
                .setFiles(request.getFiles())
                .setMethod(request.getMethod())
                .setMediaType(request.getContentType())
                .setHeaders(headers)
                .setListener(request.getDownloadListener())
                .build();
    }


    /**
     * Appends the tag to the URL, then every query param, plus the body params for GET only. The
     * first pair gets "?" unless the text already holds one, and later pairs get "&". Example: url
     * "a/", tag "b", {x=1} gives "a/b?x=1". Keys and values are URL-encoded. Pair order follows
     * HashMap iteration.
     */
    public String buildUrl(BaseRequest request) {
        StringBuilder builder = new StringBuilder();
        builder.append(request.getUrl());
        builder.append(request.getTag());
        Map<String, Object> allParams = new HashMap<>();
        // getQueryParams must not return null, since HashMap.putAll throws on a null map.
        allParams.putAll(request.getQueryParams());
        if (request.getMethod() == ReqType.GET && request.getParams() != null) {
            allParams.putAll(request.getParams());
        }
        if (allParams.size() != 0) {
            Set<Map.Entry<String, Object>> entries = allParams.entrySet();
            Iterator<Map.Entry<String, Object>> iterator = entries.iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> next = iterator.next();
                if (builder.lastIndexOf("?") != -1) {
                    builder.append("&" + Uri.encode(next.getKey()) + "=" + Uri.encode(String.valueOf(next.getValue())));
                } else {
                    builder.append("?" + Uri.encode(next.getKey()) + "=" + Uri.encode(String.valueOf(next.getValue())));
                }
            }
        }
        return builder.toString();
    }


    /**
     * Non-POST methods get null. For POST a null map becomes an empty map first, so
     * transformParams never receives null.
     */
    public Map<String, Object> buildParams(BaseRequest request) {
        Map<String, Object> params = request.getParams();
        if (params == null) params = new HashMap<>();
        return request.getMethod() == ReqType.POST ? request.transformParams(params) : null;
    }
}
