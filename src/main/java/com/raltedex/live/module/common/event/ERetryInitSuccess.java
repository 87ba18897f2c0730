package com.raltedex.live.module.common.event;

/**
 * Posted when the app's init data loaded after an earlier failure.
 */
public class ERetryInitSuccess
{
}
