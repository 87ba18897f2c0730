package com.lorvelia.supreme.sdk.video.record.control;

/**
 * 拍摄界面点击Listener
 */
public interface VideoControlViewListener {
    /**
     * 退出拍摄
     */
    void onBackClick();

    /**
     * 切换前后相机
     */
    void onCameraSwitch();

    /**
     * 下一步
     */
    void onNextClick();

    /**
     * 删除碎片
     */
    void onDeleteClick();

    /**
     * 更新比例
     *
     * @param ratio 切换后的画面比例
     */
    void onChangeAspectRatioClick(int ratio);

    /**
     * 开始录制
     */
    void onStartRecordClick();

    /**
     * 停止录制
     */
    void onStopRecordClick();
}
