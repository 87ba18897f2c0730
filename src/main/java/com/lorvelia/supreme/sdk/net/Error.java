package com.lorvelia.supreme.sdk.net;

/**
 * Failure handed to ReqCallback / ReqListCallback: a ResultStatus read through getErrorMsg.
 */
public class Error extends ResultStatus {

    public Error(String message) {
        super(message);
    }

    public Error(Integer code, String message) {
        super(code, message);
    }

    /**
     * The status itself when it is an Error, else an Error with its code and message.
     */
    public static Error of(ResultStatus status) {
        return status instanceof Error ? (Error) status : new Error(status.getCode(), status.getMessage());
    }

    public String getErrorMsg() {
        return getMessage();
    }
}
