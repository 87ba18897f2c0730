package com.lorvelia.supreme.sdk.imageloader.transition;

/**
 * The transition of a loaded image.
 */
public enum TSDKTransition {
    DrawableCrossFade
}
