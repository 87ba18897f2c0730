/*
 * Opens its log file with 10 on creation and leaves level filtering as FLogger has it.
 */
package com.raltedex.live.module.log;

import com.sd.lib.log.FLogger;

/**
 * 音乐下载日志
 */
public class MusicDownloadLogger extends FLogger
{

    @Override
    protected void onCreate()
    {
        openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
