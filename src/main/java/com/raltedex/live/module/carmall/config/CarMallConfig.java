package com.raltedex.live.module.carmall.config;

import com.sd.lib.e.c;

public interface CarMallConfig extends c
{
    /**
     * Shared instance, built once when the interface is first initialized. Use it instead of
     * building another.
     */
    CarMallConfig instance = new c.b().a(CarMallConfig.class);

    String getConfigName();
}
