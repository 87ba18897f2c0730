package com.raltedex.live.module.common.stream;

/**
 * Logs the user out on the server.
 */
public interface LogoutRequester extends com.sd.lib.stream.FStream
{
    LogoutRequester DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(LogoutRequester.class);

    void logout();
}
