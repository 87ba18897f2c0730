package com.raltedex.live.module.common.stream;

/**
 * Asks the gift panel of a private chat to load its data again.
 */
public interface StreamHelper extends com.sd.lib.e.c
{
    StreamHelper instance = new com.sd.lib.e.c.b().a(StreamHelper.class);

    void refresh();
}
