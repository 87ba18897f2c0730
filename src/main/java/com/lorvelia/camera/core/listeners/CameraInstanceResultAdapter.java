package com.lorvelia.camera.core.listeners;

import android.net.Uri;

/**
 * 相机适配器实现
 */


public class CameraInstanceResultAdapter implements CameraInstanceResultListener {
    /**
     * called when photo is taken - it provides image data to handle in any way you want
     *
     * @param photoData taken photo data
     */
    @Override
    public void onPhotoTaken(byte[] photoData,String filePath,Uri uri) {

    }
}
