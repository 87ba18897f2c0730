package com.lorvelia.tianeye;

/**
 * @Description: TianEYE sdk 版本
 */
class SdkVersion {
    /**
     * A compile-time constant, so other classes inline it and keep the old value until recompiled.
     */
    public static final String VERSION = "1.5.4.61";
}
