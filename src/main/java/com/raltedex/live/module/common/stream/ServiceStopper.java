package com.raltedex.live.module.common.stream;

/**
 * Stops the services that the app started.
 */
public interface ServiceStopper extends com.sd.lib.stream.FStream
{
    ServiceStopper DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(ServiceStopper.class);

    void stopServices();
}
