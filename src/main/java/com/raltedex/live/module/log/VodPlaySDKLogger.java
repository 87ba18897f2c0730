package com.raltedex.live.module.log;

import com.sd.lib.b.b;

/**
 * 短视频播放
 */
public class VodPlaySDKLogger extends b
{

    @Override
    protected void onCreate()
    {
        openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
