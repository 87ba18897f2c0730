/*
 * On creation it only opens its log file with 10; no level is set.
 */
package com.raltedex.live.module.log;

import com.sd.lib.log.FLogger;

/**
 * 视频编辑—SdK
 */
public class EditSDKLogger extends FLogger
{

    @Override
    protected void onCreate()
    {
        openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
