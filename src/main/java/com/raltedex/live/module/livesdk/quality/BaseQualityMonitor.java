/*
 * Derives the quality level from the loss rate alone.
 */
package com.raltedex.live.module.livesdk.quality;

public abstract class BaseQualityMonitor implements QualityMonitor
{
    @Override
    public VideoQualityLevel getLevel()
    {
        VideoQualityLevel level;
        final double lossRate = getLossRate();
        // Upper bounds are inclusive: 0 gives Good, 20 Acceptable, 30 Warning, and 31 Bad.
        if (lossRate <= 0)
        {
            level = VideoQualityLevel.Good;
        } else if (lossRate <= 20)
        {
            level = VideoQualityLevel.Acceptable;
        } else if (lossRate <= 30)
        {
            level = VideoQualityLevel.Warning;
        } else
        {
            level = VideoQualityLevel.Bad;
        }
        return level;
    }
}
