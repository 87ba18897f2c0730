/*
 * Holds one public static Integer error code, PROCESS_ERROR_CODE, fixed at 9003.
 */
package com.aliyun.qupai.constants;

public final class ErrorCodes {

    public final static Integer PROCESS_ERROR_CODE = 9003;
}
