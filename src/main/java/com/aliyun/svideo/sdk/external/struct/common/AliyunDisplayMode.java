package com.aliyun.svideo.sdk.external.struct.common;

/**
 * How a clip is placed on the output canvas.
 */
public enum AliyunDisplayMode {
    DEFAULT
}
