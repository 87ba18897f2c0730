/*
 * Opens its log file with 1, the smallest value any logger here passes, and sets no level.
 */
package com.raltedex.live.module.log;

import com.sd.lib.log.FLogger;

/**
 * 消息日志
 */
public class MsgLogger extends FLogger
{

    @Override
    protected void onCreate()
    {
        openLogFile(com.sd.lib.context.FContext.get(), 1);
    }
}
