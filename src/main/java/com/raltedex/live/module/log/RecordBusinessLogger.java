/*
 * Opens its log file with 10 on creation and does not change the level.
 */
package com.raltedex.live.module.log;

import com.sd.lib.log.FLogger;

/**
 * 录制—业务层
 */
public class RecordBusinessLogger extends FLogger
{

    @Override
    protected void onCreate()
    {
        openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
