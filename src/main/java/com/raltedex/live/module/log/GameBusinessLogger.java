package com.raltedex.live.module.log;

import com.sd.lib.b.b;

/**
 * 游戏日志
 */
public class GameBusinessLogger extends b
{

    @Override
    protected void onCreate()
    {
        openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
