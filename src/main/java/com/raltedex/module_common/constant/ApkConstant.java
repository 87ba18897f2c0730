package com.raltedex.module_common.constant;

import com.raltedex.module_common.d.AppConfig;

/**
 * Build-wide switches.
 */
public class ApkConstant
{
    /**
     * Debug build: the debug mode that the app set up (AppConfig.debug) when this class loads.
     */
    public static final boolean DEBUG = AppConfig.debug;
}
