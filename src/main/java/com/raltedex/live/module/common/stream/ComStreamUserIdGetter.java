package com.raltedex.live.module.common.stream;

import com.sd.lib.stream.FStream;

/**
 * Gives the IM user id of the logged-in user (the host registers the implementation).
 */
public interface ComStreamUserIdGetter extends FStream
{
    ComStreamUserIdGetter DEFAULT = new ProxyBuilder().build(ComStreamUserIdGetter.class);

    String comGetUserId();
}
