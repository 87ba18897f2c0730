package com.raltedex.live.module.red_envelope.log;

import com.sd.lib.log.FLogger;

/**
 * 用于管理红包相关日志
 */
public class RedEnvelopeLogger extends FLogger
{
    @Override
    protected void onCreate()
    {
        // Opens the log file with com.sd.lib.context.FContext.get() and the value 2.
        openLogFile(com.sd.lib.context.FContext.get(), 2);
    }
}
