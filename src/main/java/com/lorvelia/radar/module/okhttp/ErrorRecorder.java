/*
 * Turns a failure on a tracked request into error fields on its OKHttpData: the exception's simple
 * class name, its message and a numeric status. recordFailure only delegates to setErrorInfo,
 * which keeps a status already set from a response. mapExceptionStatus separately maps common
 * parse, argument and null-pointer exceptions to the 700-range codes in ErrorCode.
 */
package com.lorvelia.radar.module.okhttp;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

/**
 * 错误类型记录，分为两种
 *
 * 1. 请求服务器失败
 * 2. 系统错误
 */

public class ErrorRecorder {

    /**
     * 记录请求失败
     */
    public static void recordFailure(OKHttpData requestEvent, Throwable throwable) {
        setErrorInfo(requestEvent, throwable);
    }

    public static void setErrorInfo(OKHttpData requestEvent, Throwable e) {
        // A null throwable leaves the record untouched, with no error type, message or status
        // change.
        if (e == null) {
            return;
        }
        // 设置错误类型，优先应该根据exception类来拼装
        requestEvent.errorType = e.getClass().getSimpleName();
        // errorType must be set before status is reset below, because getErrorCode maps errorType
        // only while status is still 0; a status such as 404 from the response headers is kept as
        // it is.
        requestEvent.errorMsg = e.getMessage();

        // 重置一下错误码
        requestEvent.status = requestEvent.getErrorCode();
    }

    /**
     * 解析非网络请求异常(非法参数异常，解析异常，空指针异常)
     */
    public static void mapExceptionStatus(OKHttpData requestEvent, Throwable throwable) {
        // NumberFormatException is tested before IllegalArgumentException because it is a subclass
        // of it; likewise Gson's JsonSyntaxException is tested before its parent
        // JsonParseException.
        if (throwable instanceof NumberFormatException) {
            requestEvent.status = ErrorCode.NUMBER_FORMAT;
        } else if (throwable instanceof IllegalArgumentException) {
            requestEvent.status = ErrorCode.ILLEGAL_ARGUMENT;
        }
        if (throwable instanceof JsonSyntaxException) {
            requestEvent.status = ErrorCode.JSON_SYNTAX;
        } else if (throwable instanceof JsonParseException) {
            requestEvent.status = ErrorCode.JSON_PARSE;
        }
        if (throwable instanceof NullPointerException) {
            requestEvent.status = ErrorCode.NULL_POINTER;
        }
    }

    /**
     * Integer codes written into OKHttpData.status; in the shown code the 700 to 704 values are
     * set by mapExceptionStatus.
     */
    public interface ErrorCode {
        int ERROR_UNKNOWN = -1;//未知异常
        int ERROR_BAD_RESPONSE = -1011;//错误请求
        int ERROR_TIMED_OUT = -1001;//请求超时

        int ERROR_CODE_602 = 602;
        int ERROR_CODE_603 = 603;
        int ERROR_CODE_605 = 605;
        int ERROR_CODE_606 = 606;
        int ERROR_CODE_607 = 607;
        int ERROR_CODE_608 = 608;
        int ERROR_CODE_609 = 609;
        int ERROR_CODE_610 = 610;
        int ERROR_CODE_611 = 611;

        //以下这几个是常见的非网络请求错误类型
        int NUMBER_FORMAT = 700;//字符串转数字失败异常
        int ILLEGAL_ARGUMENT = 701;//非法参数异常
        int JSON_SYNTAX = 702;//JSON解析异常，语法问题
        int JSON_PARSE = 703;//JSON解析异常
        int NULL_POINTER = 704;//空指针异常
    }

}
