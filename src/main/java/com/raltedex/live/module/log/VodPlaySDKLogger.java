/*
 * Opens its log file with 10 on creation and leaves level filtering unchanged.
 */
package com.raltedex.live.module.log;

import com.sd.lib.log.FLogger;

/**
 * 短视频播放
 */
public class VodPlaySDKLogger extends FLogger
{

    @Override
    protected void onCreate()
    {
        openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
