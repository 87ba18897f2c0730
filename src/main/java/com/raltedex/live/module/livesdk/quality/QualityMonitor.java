/*
 * Quality figures shared by play and push monitors: bitrate, frame rate, dropped frames, delay and
 * loss rate.
 */
package com.raltedex.live.module.livesdk.quality;

public interface QualityMonitor
{
    /**
     * BaseQualityMonitor computes this from getLossRate only.
     */
    VideoQualityLevel getLevel();

    /**
     * 返回比特率
     *
     * @return
     */
    double getBitrate();

    /**
     * 返回帧率，单位：fps
     *
     * @return
     */
    double getFrameRate();

    int getDroppedFrames();

    /**
     * 网络延迟
     *
     * @return
     */
    double getDelay();

    /**
     * 丢包率
     *
     * @return
     */
    double getLossRate();

}
