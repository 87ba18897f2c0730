/*
 * Result wrapper for a request, holding the request id, a status code, either data or a message,
 * an int extra and a cancelled flag. Static factories build the cases: successes carry code 200,
 * failures carry the caller's code and message, and empty or cancelled responses get a fresh
 * random id and code -1. The originating BaseRequest is attached afterwards through setRequest.
 */
package com.lorvelia.supreme.sdk.net;

import java.util.UUID;

/**
 * 服务器响应
 */
public class ApiResponse<T> {

    private UUID requestId;
    private Integer statusCode;
    private T data;
    /**
     * Defaults to 0 unless the four-argument success factory supplies it.
     */
    private int extra;
    private String message;
    private boolean cancelled;
    private BaseRequest request;

    protected ApiResponse(UUID requestId, Integer statusCode, T data) {
        this.requestId = requestId;
        this.statusCode = statusCode;
        this.data = data;
    }

    protected ApiResponse(UUID requestId, Integer statusCode, T data, int extra) {
        this.requestId = requestId;
        this.statusCode = statusCode;
        this.data = data;
        this.extra = extra;
    }

    protected ApiResponse(UUID requestId, Integer statusCode, String message) {
        this.requestId = requestId;
        this.statusCode = statusCode;
        this.message = message;
    }

    public static <T> ApiResponse<T> success(UUID requestId, T data) {
        return new ApiResponse<>(requestId, 200, data);
    }

    public static <T> ApiResponse<T> success(UUID requestId, T data, int extra) {
        return new ApiResponse<>(requestId, 200, data, extra);
    }

    public static <T> ApiResponse<T> failure(UUID requestId, Integer statusCode, String message) {
        return new ApiResponse<>(requestId, statusCode, message);
    }

    public static <T> ApiResponse<T> createEmpty() {
        return new ApiResponse<>(UUID.randomUUID(), -1, "");
    }

    public static <T> ApiResponse<T> createCancelled() {
        ApiResponse<T> resp = new ApiResponse<>(UUID.randomUUID(), -1, "");
        // The cancelled flag is the only field that tells this apart from createEmpty.
        resp.setCancelled(true);
        return resp;
    }

    public UUID getRequestId() {
        return requestId;
    }

    public Integer getStatusCode() {
        return statusCode;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getExtra() {
        return extra;
    }

    public boolean isSuccess() {
        if (statusCode == null) return false;
        // Both 0 and 200 count as success, so failure(id, 0, msg) still reports success while
        // createEmpty's -1 does not; a null code is never successful.
        return statusCode.intValue() == 0 || statusCode == 200;
    }

    public BaseRequest getRequest() {
        return request;
    }

    public void setRequest(BaseRequest request) {
        this.request = request;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
