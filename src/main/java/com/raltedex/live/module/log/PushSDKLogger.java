package com.raltedex.live.module.log;

import com.sd.lib.b.b;

/**
 * 推流sdk
 */
public class PushSDKLogger extends b
{

    @Override
    protected void onCreate()
    {
        openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
