package com.aliyun.svideo.sdk.external.struct.common;

/**
 * Output quality of an encode, from super (SSD) down to standard (SD).
 */
public enum VideoQuality {
    SSD, HD, SD
}
