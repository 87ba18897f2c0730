package com.lorvelia.camera.core.listeners;

/**
 * 视频记录文字显示改变
 */


public interface CameraInstanceVideoRecordTextListener {
    /**
     * call with empty string to set view as disabled
     */
    void setRecordSizeText(long recId, String recordSizeText);

    /**
     * call with empty string to set view as disabled
     */
    void setRecordDurationText(String recordDurationText);

    /**
     * should call setVisibility() on your view
     */
    void setRecordSizeTextVisible(boolean visible);

    /**
     * should call setVisibility() on your view
     */
    void setRecordDurationTextVisible(boolean visible);
}
