package com.raltedex.live.module.log;

import com.sd.lib.b.b;

/**
 * 消息日志
 */
public class MsgLogger extends b
{

    @Override
    protected void onCreate()
    {
        openLogFile(com.sd.lib.context.FContext.get(), 1);
    }
}
