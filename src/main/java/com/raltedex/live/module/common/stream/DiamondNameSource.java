package com.raltedex.live.module.common.stream;

/**
 * The name under which the app shows its currency.
 */
public interface DiamondNameSource extends com.sd.lib.stream.FStream
{
    DiamondNameSource DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(DiamondNameSource.class);

    String getDiamondName();
}
