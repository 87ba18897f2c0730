/*
 * Interface for the car mall's config name; a shared instance is built from it by
 * FStream.ProxyBuilder.
 */
package com.raltedex.live.module.carmall.config;

import com.sd.lib.stream.FStream;

public interface CarMallConfig extends FStream
{
    CarMallConfig instance = new FStream.ProxyBuilder().build(CarMallConfig.class);

    String getConfigName();
}
