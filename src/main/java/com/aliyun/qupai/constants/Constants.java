/*
 * Empty final class with no fields or methods.
 */
package com.aliyun.qupai.constants;

public final class Constants {
}
