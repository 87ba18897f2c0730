/*
 * Integer codes for recording quality, crop fill or scale mode, aspect-ratio mode and encoder
 * type, used as values of the matching TSDKVideoRecConfig fields. Each group's codes start at 0,
 * while the RESOLUTION values are widths in pixels.
 */
package com.lorvelia.supreme.sdk.video.record.config;

/**
 * 视频录制与编辑常量
 */
public class TSDKVideoConstant {
    /**
     * 视频录制质量
     */
    public static final int QUALY_PERFECT = 0;
    public static final int QUALY_HIGH = 1;
    public static final int QUALY_NORMAL = 2;

    /**
     * 裁剪 分辨率 MODE
     */
    public static final int CROP_MODE_FILL = 0;
    public static final int CROP_MODE_SCALE = 1;

    /**
     * 宽高比例 MODE
     */
    public static final int RATIO_MODE_3_4 = 0;
    public static final int RATIO_MODE_1_1 = 1;
    public static final int RATIO_MODE_9_16 = 2;
    /**
     * TSDKVideoRecConfig defaults the editor's ratio to this mode, while recording defaults to
     * RATIO_MODE_9_16.
     */
    public static final int RATIO_MODE_ORIGINAL = 3;



    /**
     * 编码类型
     */
    public static final int ENCODE_HW = 0;
    public static final int ENCODE_OPEN_264 = 1;
    public static final int ENCODE_FFMPEG = 2;

    /**
     * 剪切 视频尺寸
     */
    public static final int RESOLUTION_WIDTH_720 = 720;
    public static final int RESOLUTION_WIDTH_540 = 540;
    public static final int RESOLUTION_WIDTH_480 = 480;
}
