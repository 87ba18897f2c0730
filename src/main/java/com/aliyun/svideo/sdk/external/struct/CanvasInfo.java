package com.aliyun.svideo.sdk.external.struct;

/**
 * The drawing canvas a text paster is laid out on (EffectPasterInfo).
 */
public class CanvasInfo {
}
