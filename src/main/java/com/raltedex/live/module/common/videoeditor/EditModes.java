/*
 * Holds two integer edit mode constants, 1 and 4.
 */
package com.raltedex.live.module.common.videoeditor;

/**
 * 编辑模式状态
 */
public class EditModes {

    public static final int MODE_1 = 1;

    public static final int MODE_4 = 4;
}
