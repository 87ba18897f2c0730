/*
 * Keeps one process-wide set of recording and editing settings as public fields with default
 * values. Each chainable setter assigns one field and returns this. Example:
 * getInstance().setMaxDuration(30000).setRatio(TSDKVideoConstant.RATIO_MODE_1_1) changes only
 * those two fields for every later reader. Durations are in milliseconds. bitrate and
 * cropPreviewFrame have no setter and can only be changed through the public fields.
 */
package com.lorvelia.supreme.sdk.video.record.config;

/**
 * 视频录制配置
 */
public class TSDKVideoRecConfig {

    private static TSDKVideoRecConfig vrConfig = null;

    /**
     * The single instance is created lazily on the first call, so settings written by one caller
     * are the ones every other caller reads.
     */
    public static TSDKVideoRecConfig getInstance() {
        if (null == vrConfig) {
            synchronized (TSDKVideoRecConfig.class) {
                if (null == vrConfig) {
                    vrConfig = new TSDKVideoRecConfig();
                }
            }
        }
        return vrConfig;
    }


    /**
     * The value is stored as given and is not compared with minDuration.
     */
    public TSDKVideoRecConfig setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
        return this;
    }

    public TSDKVideoRecConfig setMinDuration(int minDuration) {
        this.minDuration = minDuration;
        return this;
    }

    /**
     * Expects one of the TSDKVideoConstant QUALY codes, where 0 is the highest quality and the
     * default.
     */
    public TSDKVideoRecConfig setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    public TSDKVideoRecConfig setKeyframe(int keyframe) {
        this.keyframe = keyframe;
        return this;
    }


    public TSDKVideoRecConfig setResolutionWidth(int resolutionWidth) {
        this.resolutionWidth = resolutionWidth;
        return this;
    }

    /**
     * Expects one of the TSDKVideoConstant ENCODE codes; the default is ENCODE_OPEN_264.
     */
    public TSDKVideoRecConfig setEncodeType(int encodeType) {
        this.encodeType = encodeType;
        return this;
    }

    /**
     * Sets the recording ratio, while setEditRatio below sets only the editor's starting ratio;
     * both take RATIO_MODE codes.
     */
    public TSDKVideoRecConfig setRatio(int ratio) {
        this.ratio = ratio;
        return this;
    }

    public TSDKVideoRecConfig setEditRatio(int editRatio) {
        this.editRatio = editRatio;
        return this;
    }

    public TSDKVideoRecConfig setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }

    public TSDKVideoRecConfig setEditCropMode(int editCropMode) {
        this.editCropMode = editCropMode;
        return this;
    }

    /**
     * 录制视频默认最长时长 60 * 1000
     */
    public int maxDuration = 60 * 1000;

    /**
     * 视频最短录制时间 5秒钟
     */
    public int minDuration = 5 * 1000;

    /**
     * 视频录制质量 默认最高质量
     */
    public int quality = TSDKVideoConstant.QUALY_PERFECT;

    /**
     * 关键帧间隔 默认30帧
     */
    public int keyframe = 30;

    /**
     * 视频录制 比特率
     */
    public int bitrate = 0;

    /**
     * 视频录制 帧率 默认30帧
     */
    public int frameRate = 30;


    /**
     * 视频剪切的目标宽度
     * 视频录制 分辨率 默认720p
     */
    public int resolutionWidth = TSDKVideoConstant.RESOLUTION_WIDTH_720;

    /**
     * 视频编码格式
     */
    public int encodeType = TSDKVideoConstant.ENCODE_OPEN_264;

    /**
     * 视频裁剪预览的帧数
     */
    public int cropPreviewFrame = 8;

    /**
     * 视频录制 宽高比例 默认 9：16
     */
    public int ratio = TSDKVideoConstant.RATIO_MODE_9_16;

    /**
     * 编辑器初始化 宽高比例 默认 原始
     */
    public int editRatio = TSDKVideoConstant.RATIO_MODE_ORIGINAL;

    /**
     * 视频裁剪填充与拉伸
     */
    public int editCropMode = TSDKVideoConstant.CROP_MODE_FILL;


}
