package com.aliyun.svideo.sdk.external.struct.common;

/**
 * How a video is fitted to its view or output: scaled to fit inside, or filling it (cropped).
 */
public enum VideoDisplayMode {
    SCALE, FILL
}
