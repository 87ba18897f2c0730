/*
 * Declares a single no-argument execute call, reached through a shared static proxy instance.
 */
package com.raltedex.live.module.smv.action;

public interface SmvPageAction extends com.sd.lib.stream.FStream
{
    SmvPageAction instance = new com.sd.lib.stream.FStream.ProxyBuilder().build(SmvPageAction.class);

    void execute();
}
