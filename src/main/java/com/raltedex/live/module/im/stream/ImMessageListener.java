package com.raltedex.live.module.im.stream;

/**
 * Receives every IM message that arrives, after its data is parsed.
 */
public interface ImMessageListener extends com.sd.lib.e.c
{
    ImMessageListener INSTANCE = new com.sd.lib.e.c.b().a(ImMessageListener.class);

    void onMessageReceived(com.sd.lib.im.msg.b message);
}
