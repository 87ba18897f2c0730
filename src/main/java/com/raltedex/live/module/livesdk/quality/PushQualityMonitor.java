package com.raltedex.live.module.livesdk.quality;

/**
 * 推流画质监控
 */
public interface PushQualityMonitor extends QualityMonitor
{
}
