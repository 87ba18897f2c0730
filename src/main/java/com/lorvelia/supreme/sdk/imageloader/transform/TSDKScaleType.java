package com.lorvelia.supreme.sdk.imageloader.transform;

/**
 * How a loaded image is scaled; NULL leaves it to the view.
 */
public enum TSDKScaleType {
    NULL, CenterCrop, CircleCrop, FitCenter
}
