package com.aliyun.svideo.sdk.external.struct;

/**
 * Marks the video SDK's public structs and their builders' products.
 */
public interface BaseStruct {
}
