/*
 * Holds an integer setting value and an enabled flag that starts true.
 */
package com.raltedex.live.module.smv.record.setting;

public class RecordSettings {
    public static final int DEFAULT_FLAGS = 257;

    public int value;

    /**
     * 是否启用
     */
    public boolean enabled = true;

    public RecordSettings(int value) {
        this.value = value;
    }
}
