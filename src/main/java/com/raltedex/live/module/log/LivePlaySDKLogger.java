/*
 * On creation this logger only opens its log file with 10 and sets no level.
 */
package com.raltedex.live.module.log;

import com.sd.lib.log.FLogger;

/**
 * 直播播放(视频播放)日志
 */
public class LivePlaySDKLogger extends FLogger
{

    @Override
    protected void onCreate()
    {
        openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
