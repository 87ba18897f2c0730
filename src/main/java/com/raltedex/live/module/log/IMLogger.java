/*
 * Raises the level to SEVERE only when it is OFF, so a level that is already set is kept; it then
 * opens the log file with 10.
 */
package com.raltedex.live.module.log;

import com.sd.lib.log.FLogger;

import java.util.logging.Level;

/**
 * IM日志
 */
public class IMLogger extends FLogger
{

    @Override
    protected void onCreate()
    {
        if (getLevel() == Level.OFF)
        {
            setLevel(Level.SEVERE);
        }
        openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
