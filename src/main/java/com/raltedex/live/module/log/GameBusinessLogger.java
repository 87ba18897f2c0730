/*
 * Its onCreate only opens the log file with 10 and does not touch the level.
 */
package com.raltedex.live.module.log;

import com.sd.lib.log.FLogger;

/**
 * 游戏日志
 */
public class GameBusinessLogger extends FLogger
{

    @Override
    protected void onCreate()
    {
        openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
