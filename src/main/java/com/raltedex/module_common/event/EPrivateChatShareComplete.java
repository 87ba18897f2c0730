package com.raltedex.module_common.event;

/**
 * Posted when a share to a friend by private message is sent; key is the share's key.
 */
public class EPrivateChatShareComplete
{
    public final String key;

    public EPrivateChatShareComplete(String key)
    {
        this.key = key;
    }
}
