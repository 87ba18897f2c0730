/*
 * Code and message pair for a request outcome; the getters fill gaps, returning CODE_UNKNOWN (-1)
 * for a null code and the literal string "null" for a null message, as after the no-argument
 * constructor.
 */
package com.lorvelia.supreme.sdk.net;

public class ResultStatus {

    public static final int CODE_UNKNOWN = -1;
    public static final int CODE_NETWORK_ERROR = -2;

    private Integer code;
    private String message;

    public ResultStatus() {

    }

    public ResultStatus(String message) {
        this(CODE_UNKNOWN, message);
    }

    public ResultStatus(Integer code, String message) {
        this.code = code;
        this.message = message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code != null ? code : CODE_UNKNOWN;
    }

    public String getMessage() {
        return message != null ? message : "null";
    }
}
