package com.lorvelia.supreme.sdk.imageloader.core;

/**
 * Disk cache of a load: everything, the source data, the transformed result, or nothing.
 */
public enum TSDKLoaderCacherStrategy {
    ALL, SOURCE, RESULT, NONE
}
