package com.raltedex.live.module.log;

import com.sd.lib.b.b;

/**
 * 直播播放(视频播放)日志
 */
public class LivePlaySDKLogger extends b
{

    @Override
    protected void onCreate()
    {
        openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
