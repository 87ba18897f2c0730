package com.aliyun.svideo.sdk.external.struct.recorder;

/**
 * The camera a recording uses.
 */
public enum CameraType {
    FRONT, BACK
}
