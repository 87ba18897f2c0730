/*
 * Logger whose onCreate only opens its log file with 10, setting no level.
 */
package com.raltedex.live.module.log;

import com.sd.lib.log.FLogger;

public class PublishVideoLogger extends FLogger
{
    @Override
    protected void onCreate()
    {
        openLogFile(com.sd.lib.context.FContext.get(), 10);
    }
}
