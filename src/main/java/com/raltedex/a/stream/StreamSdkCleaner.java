/*
 * Stops services for the stream module by delegating to the AppInitializer singleton's
 * stopServices.
 */
package com.raltedex.a.stream;

import com.raltedex.live.module.common.stream.ServiceStopper;
import com.raltedex.module_common.app.AppInitializer;

/**
 * 直播SDK清理实现
 */
public class StreamSdkCleaner implements ServiceStopper
{
    @Override
    public void stopServices()
    {
        AppInitializer.getInstance().stopServices();
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
