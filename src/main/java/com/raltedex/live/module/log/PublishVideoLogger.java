package com.raltedex.live.module.log;

import com.sd.lib.b.b;

public class PublishVideoLogger extends b
{
    @Override
    protected void onCreate()
    {
        openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
