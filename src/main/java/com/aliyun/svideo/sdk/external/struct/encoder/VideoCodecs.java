package com.aliyun.svideo.sdk.external.struct.encoder;

/**
 * H.264 encoder of an export: the device's hardware encoder or the software one.
 */
public enum VideoCodecs {
    H264_HARDWARE, H264_SOFT_OPENH264
}
