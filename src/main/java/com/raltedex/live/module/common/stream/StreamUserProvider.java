package com.raltedex.live.module.common.stream;

/**
 * The user id that the IM uses; it is fetched from the server while it is unknown.
 */
public interface StreamUserProvider extends com.sd.lib.stream.FStream
{
    StreamUserProvider DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(StreamUserProvider.class);

    String getImUid();
}
