package com.lorvelia.supreme.sdk.net;

import java.util.UUID;

/**
 * Result of a request of the AbstractReqParams family: the ApiResponse under the names that
 * family reads (body, code, msg, total).
 */
public class Response<T> extends ApiResponse<T> {

    private Response(UUID requestId, Integer code, T body, int total) {
        super(requestId, code, body, total);
    }

    private Response(UUID requestId, Integer code, String msg) {
        super(requestId, code, msg);
    }

    public static <T> Response<T> buildSuccessResponse(UUID requestId, T body) {
        return new Response<>(requestId, 200, body, 0);
    }

    public static <T> Response<T> buildSuccessResponse(UUID requestId, T body, int total) {
        return new Response<>(requestId, 200, body, total);
    }

    public static <T> Response<T> buildErrorResponse(UUID requestId, Integer code, String msg) {
        return new Response<>(requestId, code, msg);
    }

    /**
     * Like ApiResponse.createEmpty: no request, code -1.
     */
    public static <T> Response<T> buildEmptyResponse() {
        return new Response<>(UUID.randomUUID(), -1, "");
    }

    /**
     * An interceptor took the result: it is marked cancelled, so no callback gets it.
     */
    public static <T> Response<T> buildInterceptResponse() {
        Response<T> response = buildEmptyResponse();
        response.setCancelled(true);
        return response;
    }

    public T getBody() {
        return getData();
    }

    public Integer getCode() {
        return getStatusCode();
    }

    public String getMsg() {
        return getMessage();
    }

    public int getTotal() {
        return getExtra();
    }
}
