/*
 * On creation this logger opens its log file with 10 and sets no level.
 */
package com.raltedex.live.module.log;

import com.sd.lib.log.FLogger;

/**
 * 推流sdk
 */
public class PushSDKLogger extends FLogger
{

    @Override
    protected void onCreate()
    {
        openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
