package com.lorvelia.tianeye.exeception;

/**
 * A misuse of the SDK, such as a missing application id or a call before init.
 */
public class TianeyeException extends RuntimeException {

    public TianeyeException(String message) {
        super(message);
    }
}
