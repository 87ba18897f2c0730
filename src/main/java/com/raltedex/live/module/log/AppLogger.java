/*
 * Logger that lets every level through and opens its log file with 20, where most loggers here
 * pass 10.
 */
package com.raltedex.live.module.log;

import com.sd.lib.log.FLogger;

import java.util.logging.Level;

/**
 * App日志
 */
public class AppLogger extends FLogger
{

    @Override
    protected void onCreate()
    {
        setLevel(Level.ALL);
        openLogFile(com.sd.lib.context.FContext.get(), 20);
    }
}
