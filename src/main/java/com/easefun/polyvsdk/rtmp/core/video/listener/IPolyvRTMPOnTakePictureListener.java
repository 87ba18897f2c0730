/*
 * Main-thread callback receiving a captured frame as a Bitmap, which may be null, so check it
 * before use.
 */
package com.easefun.polyvsdk.rtmp.core.video.listener;

import android.graphics.Bitmap;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;

/**
 * @runOnMainThread
 */
public interface IPolyvRTMPOnTakePictureListener {
    @MainThread
    void onTakePicture(@Nullable Bitmap bitmap);
}
