/*
 * Three int level codes, ordered from low 0 to high 2.
 */
package com.raltedex.module_live.constant;

public final class LevelConstants {
    public static final int LEVEL_LOW = 0;
    public static final int LEVEL_MID = 1;
    public static final int LEVEL_HIGH = 2;
}
