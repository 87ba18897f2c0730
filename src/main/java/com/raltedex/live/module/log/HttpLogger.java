package com.raltedex.live.module.log;

import com.sd.lib.b.b;

/**
 * Http日志
 */
public class HttpLogger extends b
{

    @Override
    protected void onCreate()
    {
    }
}
