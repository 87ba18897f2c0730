package com.raltedex.live.module.common.stream;

/**
 * The name under which the app shows its currency.
 */
public interface DiamondNameSource extends com.sd.lib.e.c
{
    DiamondNameSource DEFAULT = new com.sd.lib.e.c.b().a(DiamondNameSource.class);

    String getDiamondName();
}
