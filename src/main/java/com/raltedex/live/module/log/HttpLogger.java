/*
 * onCreate does nothing: it sets no level and opens no file, unlike the other loggers here.
 */
package com.raltedex.live.module.log;

import com.sd.lib.log.FLogger;

/**
 * Http日志
 */
public class HttpLogger extends FLogger
{

    @Override
    protected void onCreate()
    {
    }
}
