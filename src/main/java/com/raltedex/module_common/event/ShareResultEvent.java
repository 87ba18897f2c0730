package com.raltedex.module_common.event;

/**
 * Posted when a share ends; result is the share's key.
 */
public class ShareResultEvent
{
    public final String result;

    public ShareResultEvent(String result)
    {
        this.result = result;
    }
}
