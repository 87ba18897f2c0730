package com.aliyun.svideo.sdk.external.struct;

/**
 * Kind of a media clip's source.
 */
public enum MediaType {
    ANY_VIDEO_TYPE, ANY_IMAGE_TYPE
}
