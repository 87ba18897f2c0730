/*
 * Opens its log file with 10 on creation and leaves the current level untouched.
 */
package com.raltedex.live.module.log;

import com.sd.lib.log.FLogger;

/**
 * IM日志
 */
public class IMChatLogger extends FLogger
{

    @Override
    protected void onCreate()
    {
        openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
