package com.raltedex.live.module.common.stream;

/**
 * Stops the services that the app started.
 */
public interface ServiceStopper extends com.sd.lib.e.c
{
    ServiceStopper DEFAULT = new com.sd.lib.e.c.b().a(ServiceStopper.class);

    void stopServices();
}
