package com.raltedex.live.module.im.stream;

/**
 * Receives every IM message that arrives, after its data is parsed.
 */
public interface ImMessageListener extends com.sd.lib.stream.FStream
{
    ImMessageListener INSTANCE = new com.sd.lib.stream.FStream.ProxyBuilder().build(ImMessageListener.class);

    void onMessageReceived(com.sd.lib.im.msg.FIMMsg message);
}
