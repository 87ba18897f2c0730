package com.raltedex.live.module.common.stream;

/**
 * Asks the gift panel of a private chat to load its data again.
 */
public interface StreamHelper extends com.sd.lib.stream.FStream
{
    StreamHelper instance = new com.sd.lib.stream.FStream.ProxyBuilder().build(StreamHelper.class);

    void refresh();
}
