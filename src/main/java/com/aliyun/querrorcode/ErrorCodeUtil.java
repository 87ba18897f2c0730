/*
 * An empty final class: it declares no fields or methods and cannot be subclassed.
 */
package com.aliyun.querrorcode;

public final class ErrorCodeUtil {
}
