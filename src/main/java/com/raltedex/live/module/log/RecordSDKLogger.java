/*
 * Its onCreate only opens the log file with 10 and leaves the level untouched.
 */
package com.raltedex.live.module.log;

import com.sd.lib.log.FLogger;

/**
 * 录制sdk
 */
public class RecordSDKLogger extends FLogger
{

    @Override
    protected void onCreate()
    {
         openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
