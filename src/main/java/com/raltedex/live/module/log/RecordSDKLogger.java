package com.raltedex.live.module.log;

import com.sd.lib.b.b;

/**
 * 录制sdk
 */
public class RecordSDKLogger extends b
{

    @Override
    protected void onCreate()
    {
         openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
