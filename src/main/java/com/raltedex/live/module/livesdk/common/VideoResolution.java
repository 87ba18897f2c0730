package com.raltedex.live.module.livesdk.common;

/**
 * Push and record resolutions, from the lowest to the highest.
 */
public enum VideoResolution
{
    Standard,
    High,
    Super,
    Full,
}
