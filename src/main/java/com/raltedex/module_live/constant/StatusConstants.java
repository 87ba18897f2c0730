/*
 * Three int status codes, numbered 0 to 2 in declaration order.
 */
package com.raltedex.module_live.constant;

public final class StatusConstants {
    public static final int STATUS_ONE = 0;
    public static final int STATUS_TWO = 1;
    public static final int STATUS_THREE = 2;
}
