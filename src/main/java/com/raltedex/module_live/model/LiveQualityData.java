package com.raltedex.module_live.model;

import com.raltedex.live.module.livesdk.quality.QualityMonitor;

/**
 * The pusher's stream quality, as the anchor's heartbeat sends it (live_quality).
 */
public class LiveQualityData
{
    public double bitrate;
    public double frame_rate;
    public int dropped_frames;
    public double delay;
    public double send_loss_rate;
    /**
     * The level of the loss rate: 0 good, then acceptable, warning and bad.
     */
    public int send_loss_rate_quality;

    public static LiveQualityData from(QualityMonitor monitor)
    {
        final LiveQualityData data = new LiveQualityData();
        if (monitor != null)
        {
            data.bitrate = monitor.getBitrate();
            data.frame_rate = monitor.getFrameRate();
            data.dropped_frames = monitor.getDroppedFrames();
            data.delay = monitor.getDelay();
            data.send_loss_rate = monitor.getLossRate();
            data.send_loss_rate_quality = monitor.getLevel().ordinal();
        }
        return data;
    }

    public int getSendLossRateQuality()
    {
        return send_loss_rate_quality;
    }

    @Override
    public String toString()
    {
        return "bitrate:" + bitrate + " fps:" + frame_rate + " dropped:" + dropped_frames + " delay:" + delay + " loss:" + send_loss_rate;
    }
}
