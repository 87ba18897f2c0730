package com.sd.lib.logger;

/**
 * Hands out the one logger of a class: {@code get} is that of {@link com.sd.lib.log.ObjectProvider}.
 */
public final class ObjectProvider extends com.sd.lib.log.ObjectProvider
{
    private ObjectProvider()
    {
    }
}
