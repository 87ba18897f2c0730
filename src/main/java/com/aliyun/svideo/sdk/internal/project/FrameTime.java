package com.aliyun.svideo.sdk.internal.project;

/**
 * When a frame of an animated paster shows (listed in EffectPaster.timeArray).
 */
public class FrameTime {
}
