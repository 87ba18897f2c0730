package com.raltedex.live.module.smv.action;

public interface SmvPageAction extends com.sd.lib.e.c
{
    /**
     * Single shared instance, created once when the interface is initialised.
     */
    SmvPageAction instance = new com.sd.lib.e.c.b().a(SmvPageAction.class);

    void execute();
}
