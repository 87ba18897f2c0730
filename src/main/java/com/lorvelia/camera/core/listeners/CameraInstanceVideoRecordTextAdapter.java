package com.lorvelia.camera.core.listeners;

/**
 * 视频记录文字显示改变
 */


public class CameraInstanceVideoRecordTextAdapter implements CameraInstanceVideoRecordTextListener {
    /**
     * call with empty string to set view as disabled
     *
     * @param recordSizeText 录制视频大小
     */
    @Override
    public void setRecordSizeText(long recId, String recordSizeText) {

    }

    /**
     * call with empty string to set view as disabled
     *
     * @param recordDurationText 录制的视频持续时间
     */
    @Override
    public void setRecordDurationText(String recordDurationText) {

    }

    /**
     * should call setVisibility() on your view
     */
    @Override
    public void setRecordSizeTextVisible(boolean visible) {

    }

    /**
     * should call setVisibility() on your view
     */
    @Override
    public void setRecordDurationTextVisible(boolean visible) {

    }
}
