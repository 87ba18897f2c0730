package com.raltedex.live.module.livesdk.quality;

/**
 * 播放画质监控，比如丢包率，网络延迟
 */
public interface PlayQualityMonitor extends QualityMonitor
{
}
