/*
 * Turns a raw server body plus the parameters of the request that produced it into a typed
 * Response. buildResponse first rejects bodies that are not JSON, except for downloads. It then
 * gets a status code from the parameter object and lets the handler registry, and after it the
 * parameters, intercept. On code 0 or 200 it decodes the payload with Gson into the parameters'
 * return type; any other code gives an error response with the message the parameters extract. One
 * shared instance is created lazily through a static holder class.
 */
package com.lorvelia.supreme.sdk.net.factory;

import com.google.gson.Gson;
import com.lorvelia.supreme.sdk.net.AbstractReqParams;
import com.lorvelia.supreme.sdk.net.ReqType;
import com.lorvelia.supreme.sdk.net.Response;
import com.lorvelia.supreme.sdk.net.handler.HandlerRegistry;
import com.lorvelia.supreme.sdk.net.util.Strings;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;

/**
 * 用来生成Response类的工厂方法
 */
public class ResponseFactory {

    /**
     * Matched with startsWith, so only a lowercase doctype at the very start of the body counts as
     * an HTML error page.
     */
    private static final String HTML_TYPE = "<!doctype html><html";
    /**
     * Prefix of Type.toString() for a parameterized List, e.g. "java.util.List<com.x.Item>"; it
     * separates array payloads from single objects.
     */
    private static final String ARRAY_TYPE = "java.util.List<";

    private ResponseFactory() {
    }

    public static ResponseFactory newInstance() {
        return Holder.instance;
    }

    //由静态内部类持有单例
    private static class Holder {
        /**
         * JVM class initialization creates this once, on the first newInstance() call, without
         * explicit locking.
         */
        private static final ResponseFactory instance = new ResponseFactory();
    }

    /**
     * 构建一个Response类
     *
     * @param args 原始请求的参数
     * @param body 服务器返回的结果
     */
    public <T> Response<T> buildResponse(AbstractReqParams args, String body) throws JSONException {
        //返回的不是json（如html）
        if (!Strings.isJson(body) && args.getReqType() != ReqType.DOWNLOAD) {
            // Other non-JSON bodies, such as plain text, are passed back verbatim as the error
            // message with status -1.
            String msg = body;
            if (body.startsWith(HTML_TYPE))
                msg = args.depackErrorHtml(body);
            return Response.buildErrorResponse(args.getRequestId(), -1, msg);
        }

        //解析错误，一般在解析请求状态码发生异常
        Integer code = args.depackCode(body);
        // A null code means no status could be parsed; this returns before any interceptor sees
        // the body.
        if (code == null)
            return Response.buildErrorResponse(args.getRequestId(), -1, "请求码解析出错");

        //拦截结果，交由拦截器进行请求/响应拦截
        if (HandlerRegistry.getInstance().handleStatus(args, code, body))
            return Response.buildInterceptResponse();
        //拦截结果，由使用者进行拦截
        if (args.interceptResult(code, body))
            return Response.buildInterceptResponse();

        //正确返回结果
        if (isSuccess(code)) {
            Type type = args.getBackType();
            if (type == null)
                return Response.buildErrorResponse(args.getRequestId(), -1, "请求返回值类型不能为空");
            //返回的是数组
            if (type.toString().startsWith(ARRAY_TYPE)) {
                // Array path: the list payload and the total both come from the array-specific
                // extractors.
                T value = decodeBody(args.depackArrayParams(body), type);
                int total = args.depackArrayTotalParams(body);

                //对于集合对象移除空元素
                if (value instanceof List) {
                    // A JSON null inside the array becomes a null element after Gson decoding, so
                    // nulls are removed before the size is used; e.g. [a, null, b] with total 0
                    // gives a list of 2 and total 2.
                    List list = (List) value;
                    Iterator it = list.iterator();
                    while (it.hasNext())
                        if (it.next() == null)
                            it.remove();
                    //如果total计算出来的是0，则取集合的长度作为total
                    if (total == 0)
                        total = list.size();
                }
                return Response.buildSuccessResponse(args.getRequestId(), value, total);
            } else {
                // Single-object path still reads an array total: a nonzero value is attached,
                // otherwise the response is built without a total.
                T value = decodeBody(args.depackParams(body), type);
                int total = args.depackArrayTotalParams(body);
                if (total != 0)
                    return Response.buildSuccessResponse(args.getRequestId(), value, total);
                return Response.buildSuccessResponse(args.getRequestId(), value);
            }
        } else
            return Response.buildErrorResponse(args.getRequestId(), code, args.depackErrorMsg(body));
    }

    /**
     * 根据状态码判断是否返回正确结果
     *
     * @param code 返回码
     */
    private boolean isSuccess(Integer code) {
        // Only 0 and 200 count as success; a null code is treated as failure.
        return !(code == null) && (code == 0 || code == 200);
    }

    @SuppressWarnings("unchecked")
    private <T> T decodeBody(String json, Type type) {
        // A String return type skips Gson, so the extracted text is returned as is instead of
        // being parsed as a JSON string literal.
        if (type != String.class)
            return new Gson().fromJson(json, type);
        else
            return (T) json;
    }

    /**
     * Plain delegation, so callers outside buildResponse can make responses through the same
     * singleton.
     */
    public <T> Response<T> buildErrorResponse(UUID requestId, Integer status, String error) {
        return Response.buildErrorResponse(requestId, status, error);
    }

    @SuppressWarnings("unchecked")
    public <T> Response<T> buildEmptyResponse() {
        return Response.buildEmptyResponse();
    }
}
