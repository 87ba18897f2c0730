package com.raltedex.live.module.smv.record.sdk;

/**
 * 录制和编辑共用的定义
 */
public interface IVideoSDK
{
    /**
     * 视频速度，从最慢到最快
     */
    enum VideoSpeed
    {
        Slowest,
        Slow,
        Normal,
        Fast,
        Fastest,
    }
}
