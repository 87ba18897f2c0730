package com.raltedex.live.module.common.stream;

/**
 * The third-party beauty SDK: which one is in use (0 for none), and its start-up.
 */
public interface BeautyConfig extends com.sd.lib.stream.FStream
{
    BeautyConfig DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(BeautyConfig.class);

    int getBeautyType();

    void initBeautySdk();
}
