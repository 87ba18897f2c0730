package com.sd.lib.log;

import com.sd.lib.log.FLogger;

/**
 * Hands out the one logger of a class (see {@link FLogger#get(Class)}).
 */
public class ObjectProvider
{
    protected ObjectProvider()
    {
    }

    public static <T extends FLogger> T get(Class<T> clazz)
    {
        return FLogger.get(clazz);
    }
}
