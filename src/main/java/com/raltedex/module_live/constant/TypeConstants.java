package com.raltedex.module_live.constant;

/**
 * Three int type codes, numbered 0 to 2 in declaration order.
 */
public final class TypeConstants {
    public static final int TYPE_ONE = 0;
    public static final int TYPE_TWO = 1;
    public static final int TYPE_THREE = 2;
}
