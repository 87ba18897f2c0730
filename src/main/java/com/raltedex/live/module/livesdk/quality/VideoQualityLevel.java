package com.raltedex.live.module.livesdk.quality;

/**
 * Levels of stream quality, from the best to the worst (BaseQualityMonitor grades them by loss rate).
 */
public enum VideoQualityLevel
{
    Good,
    Acceptable,
    Warning,
    Bad,
}
