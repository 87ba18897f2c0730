package com.raltedex.live.module.log;

import com.sd.lib.b.b;

/**
 * 音乐下载日志
 */
public class MusicDownloadLogger extends b
{

    @Override
    protected void onCreate()
    {
        openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
