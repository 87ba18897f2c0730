/*
 * Turns a response body string into an ApiResponse for a given BaseRequest. The request supplies
 * the field extraction (code, data, page count, message, HTML title), and this class decides the
 * outcome. Registered status handlers and the request's retry check can end parsing with a
 * cancelled response. Codes 0 and 200 are parsed into the request's response type with Gson, and
 * other codes become failures carrying the parsed message. Non-JSON bodies become failures with
 * code -1 and an HTML page's title as message.
 */
package com.lorvelia.supreme.sdk.net.factory;

import com.google.gson.Gson;
import com.lorvelia.supreme.sdk.net.ApiResponse;
import com.lorvelia.supreme.sdk.net.BaseRequest;
import com.lorvelia.supreme.sdk.net.ReqType;
import com.lorvelia.supreme.sdk.net.handler.HandlerRegistry;
import com.lorvelia.supreme.sdk.net.util.Strings;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;

public class ResponseParser {

    /**
     * Singleton pattern (holder)
     */
    private static class InstanceHolder {
        private static final ResponseParser INSTANCE = new ResponseParser();
    }

    private ResponseParser() {

    }

    public static ResponseParser getInstance() {
        return ResponseParser.InstanceHolder.INSTANCE;
    }



    private static final String LIST_TYPE_PREFIX = "java.util.List<";
    /**
     * Matched case-sensitively at the very start, so "<!doctype html><html lang=..." yields its
     * title, while "<!DOCTYPE html>" keeps the whole body as the message.
     */
    private static final String HTML_PREFIX = "<!doctype html><html";

    public <T> ApiResponse<T> parseResponse(BaseRequest request, String body) throws JSONException {

        // JSON bodies, and every DOWNLOAD body, go through code parsing. Any other body becomes a
        // failure with code -1.
        if (Strings.isJson(body) || request.getMethod() == ReqType.DOWNLOAD) {
            // A null code means none could be read; it is reported as -1 before any handler sees
            // the body.
            Integer code = request.parseInteger(body);
            if (code == null)
                return ApiResponse.failure(request.getRequestId(), -1, "请求码解析出错");

            //判断返回码是否需要拦截处理
            boolean handled = HandlerRegistry.getInstance().handleStatus(request, code, body);
            // The handler and the retry check both return a cancelled response, so the caller gets
            // neither success nor failure for this body.
            if (handled) {
                return ApiResponse.createCancelled();
            }

            //判断 是否需要重试
            boolean shouldRetry = request.shouldRetry(code, body);
            if (shouldRetry) {
                return ApiResponse.createCancelled();
            }

            if (isSuccessCode(code)) {
                Type type = request.getResponseType();
                if (type == null) {
                    return ApiResponse.failure(request.getRequestId(), -1, "请求返回值类型不能为空");
                }

                Object t;
                int pageCount;
                //返回 list数据的情况 包括分页
                if (type.toString().startsWith(LIST_TYPE_PREFIX)) {
                    t = parseJson(request.parseString(body), type);
                    pageCount = request.parseInt(body);
                    // Null entries are removed from the parsed list, and when the page count reads
                    // as 0 the list size is used. Example: [a, null, b] with count 0 gives two
                    // items and pageCount 2.
                    if (t instanceof List) {
                        List<?> list = (List) t;
                        Iterator<?> it = list.iterator();
                        while (it.hasNext()) {
                            Object next = it.next();
                            if (next == null) {
                                it.remove();
                            }
                        }
                        if (pageCount == 0) {
                            pageCount = list.size();
                        }
                    }
                    return ApiResponse.success(request.getRequestId(), (T) t, pageCount);
                } else {
                    return parseJson2(request, body, type);
                }
            } else {
                return ApiResponse.failure(request.getRequestId(), code, request.parseText(body));
            }
        } else {
            String title = body;
            if (!Strings.isEmpty(body)) {
                if (body.startsWith(HTML_PREFIX))
                    title = request.extractTitle(body);
            }
            return ApiResponse.failure(request.getRequestId(), -1, title);
        }

    }

    /**
     * Only 0 and 200 count as success; null is false.
     */
    private boolean isSuccessCode(Integer code) {
        return code == null ? false : (code == 0 || code == 200);
    }

    /**
     * A String response type gets the extracted text unchanged; any other type is decoded by a new
     * Gson instance on each call.
     */
    private <T> T parseJson(String content, Type type) {
        T result;
        if (type == String.class) {
            result = (T) content;
        } else {
            result = (T) new Gson().fromJson(content, type);
        }
        return result;
    }

    /**
     * Takes the data part through request.parseJson and uses the paged success form only when the
     * page count is non-zero.
     */
    private <T> ApiResponse<T> parseJson2(BaseRequest request, String body, Type type) throws JSONException {
        String data = request.parseJson(body);
        Object t = parseJson(data, type);
        int pageCount = request.parseInt(body);
        //如果返回的是分页的数据
        if (pageCount != 0) {
            return ApiResponse.success(request.getRequestId(), (T) t, pageCount);
        } else {
            return ApiResponse.success(request.getRequestId(), (T) t);
        }
    }

    public <T> ApiResponse<T> buildResponse(UUID requestId, Integer code, String msg) {
        return ApiResponse.failure(requestId, code, msg);
    }

    public <T> ApiResponse<T> buildEmptyResponse() {
        return ApiResponse.createEmpty();
    }


}
