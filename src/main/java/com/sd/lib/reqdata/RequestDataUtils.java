/*
 * Empty holder whose private constructor keeps other classes from creating instances.
 */
package com.sd.lib.reqdata;

public final class RequestDataUtils {
    private RequestDataUtils() {
    }
}
