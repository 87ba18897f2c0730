package com.raltedex.live.module.log;

import com.sd.lib.b.b;

import java.util.logging.Level;

/**
 * 连麦日志
 */
public class LinkMicLogger extends b
{

    @Override
    protected void onCreate()
    {
         setLevel(Level.ALL);
        openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
