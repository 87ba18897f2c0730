package com.lorvelia.camera.core.listeners;

import android.net.Uri;

/**
 * 相机实现部分接口
 */


public interface CameraInstanceResultListener {
    /**
     * called when photo is taken - it provides image data to handle in any way you want
     *
     * @param photoData taken photo data
     */
    void onPhotoTaken(byte[] photoData, String filePath, Uri uri);
}
