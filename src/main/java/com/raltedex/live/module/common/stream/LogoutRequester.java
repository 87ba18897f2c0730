package com.raltedex.live.module.common.stream;

/**
 * Logs the user out on the server.
 */
public interface LogoutRequester extends com.sd.lib.e.c
{
    LogoutRequester DEFAULT = new com.sd.lib.e.c.b().a(LogoutRequester.class);

    void logout();
}
