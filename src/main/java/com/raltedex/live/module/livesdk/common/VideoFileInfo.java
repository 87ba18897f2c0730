/*
 * Adds a cover bitmap, duration, audio sample rate, bitrate and file size to the inherited size
 * and frame rate.
 */
package com.raltedex.live.module.livesdk.common;

import android.graphics.Bitmap;

public class VideoFileInfo extends VideoSize
{
    /**
     * 截图
     */
    public Bitmap coverImage;
    /**
     * 时长
     */
    public long duration;
    /**
     * 音频采样率
     */
    public int sampleRate;
    /**
     * 码率
     */
    public int bitrate;
    /**
     * 文件大小
     */
    public long fileSize;
}
