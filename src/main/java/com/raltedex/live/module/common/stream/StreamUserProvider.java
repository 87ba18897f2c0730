package com.raltedex.live.module.common.stream;

/**
 * The user id that the IM uses; it is fetched from the server while it is unknown.
 */
public interface StreamUserProvider extends com.sd.lib.e.c
{
    StreamUserProvider DEFAULT = new com.sd.lib.e.c.b().a(StreamUserProvider.class);

    String getImUid();
}
