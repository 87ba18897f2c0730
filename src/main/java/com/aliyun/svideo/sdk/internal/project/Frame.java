package com.aliyun.svideo.sdk.internal.project;

/**
 * One image of an animated paster (its frames are listed in EffectPaster.frameArray).
 */
public class Frame {
}
