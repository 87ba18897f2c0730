package com.aliyun.video.config;

import android.graphics.Color;
import android.graphics.Rect;

import com.aliyun.PublicApi;
import com.aliyun.svideo.sdk.external.struct.MediaType;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

/**
 * Video config.
 */
@PublicApi
public class VideoConfig {
    /**
     * Frame rate
     */
    private int frameRate = 25;
    /**
     * Key interval
     */
    private int keyFrameInterval = 5;
    /**
     * Video quality
     */
    private VideoQuality quality = VideoQuality.HD;
    /**
     * Video bitrate
     */
    private int bitrate;
    /**
     * Width
     */
    private int width;
    /**
     * Height
     */
    private int height;
    /**
     * Output display mode.
     */
    private VideoDisplayMode displayMode = VideoDisplayMode.FILL;

    /**
     * The media type.
     */
    private MediaType mediaType = MediaType.ANY_VIDEO_TYPE;

    /**
     * The background color.
     * Default backgroundColor is black {@link Color#BLACK}
     */
    private int backgroundColor = Color.BLACK;

    /**
     * Whether to use the legacy option.
     */
    private boolean legacyOption = false;
    /**
     * Encoder codecs type
     */
    private VideoCodecs codecs = VideoCodecs.H264_HARDWARE;
    /**
     * Quantization scale.
     */
    private int quantizer = 23;

    /**
     * The cut area of input video. left, top, right, bottom
     */
    private Rect cropRect;
    /**
     * The source video path
     */
    private String path;
    /**
     * The music path
     */
    private String musicPath;
    /**
     * The video start time.
     */
    private long startTime;
    /**
     * The video end time.
     */
    private long endTime;


    /**
     * @return Video quality, if set null return HD
     * @see #setQuality(VideoQuality)
     */
    public VideoQuality getQuality() {
        // A null set through setQuality is never returned here: the field keeps null, but callers
        // get HD.
        return quality == null ? VideoQuality.HD : quality;
    }


    /**
     * Set video stream bitrate.
     *
     * @param bitrate Video stream bitrate
     * @see #getBitrate()
     * @see #setQuality(VideoQuality)
     */
    public void setBitrate(int bitrate) {
        // There is no range check, and the field stays 0 until this is called.
        this.bitrate = bitrate;
    }

    /**
     *
     * @param startTime The video start time.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Set the cut area of the input video.
     *
     * @param cropRect left,top,right,bottom
     */
    public void setCropRect(Rect cropRect) {
        // The Rect is stored as given, not copied, so later edits to it change this config. Null
        // is the default.
        this.cropRect = cropRect;
    }

    /**
     *
     * @param mediaType the media type, default is {@link MediaType#ANY_VIDEO_TYPE}
     */
    public void setMediaType(MediaType mediaType) {
        // A null stored here is returned as null by getMediaType; there is no fallback as there is
        // for quality and display mode.
        this.mediaType = mediaType;
    }

    /**
     * @param displayMode video display mode, default is {@link VideoDisplayMode#FILL}
     * @see VideoDisplayMode
     */
    public void setDisplayMode(VideoDisplayMode displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * set video quality
     *
     * @param quality video quality, default {@link VideoQuality#HD}
     * @see VideoQuality
     */
    public void setQuality(VideoQuality quality) {
        this.quality = quality;
    }

    /**
     * Set encoding type used for generating video.
     *
     * @param codecs The target codecs.
     * @see VideoCodecs
     */
    public void setCodecs(VideoCodecs codecs) {
        // The default is H264_HARDWARE. A null is stored and returned as is by getCodecs.
        this.codecs = codecs;
    }

    /**
     * set video path
     *
     * @param path video path
     */
    public void setPath(String path) {
        // This writes the same field as setInputPath, so whichever runs last wins.
        this.path = path;
    }

    /**
     * @param legacyOption Whether use legacy option. default is false
     * @see VideoConfig
     * @deprecated
     */
    @Deprecated
    public void setLegacyOption(boolean legacyOption) {
        // Although deprecated, the value is still stored and read back by isLegacyOption.
        this.legacyOption = legacyOption;
    }

    /**
     * Video stream rate.
     *
     * @return bitrate
     */

    public int getBitrate() {
        return bitrate;
    }

    /**
     * @param musicPath the music path
     */
    public void setMusicPath(String musicPath) {
        this.musicPath = musicPath;
    }

    /**
     * @param endTime The video end time.
     */
    public void setEndTime(long endTime) {
        // endTime is not checked against startTime, so an end before the start is accepted.
        this.endTime = endTime;
    }

    /**
     * @param path The video path.
     */
    public void setInputPath(String path) {
        // This is the same field as setPath; getPath and getInputPath both read it.
        this.path = path;
    }


    /**
     * set the frame rate, default is 25fps
     *
     * @param fps frame rate
     */
    public void setFrameRate(int fps) {
        // Zero and negative values are not rejected. The default is 25.
        this.frameRate = fps;
    }

    /**
     * get recorder frame rate
     *
     * @return frame rate
     */
    public int getFrameRate() {
        return frameRate;
    }

    /**
     * Set Keyframe frequency.
     *
     * @param gop frame
     */
    public void setKeyFrameInterval(int gop) {
        this.keyFrameInterval = gop;
    }

    /**
     * Get key frame interval
     *
     * @return key frame interval
     */
    public int getKeyFrameInterval() {
        return keyFrameInterval;
    }

    /**
     * Set output source width
     *
     * @param width video stream width
     */
    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * @return Output display mode
     */
    public VideoDisplayMode getDisplayMode() {
        // A null falls back to FILL, which matches the field default.
        return displayMode == null ? VideoDisplayMode.FILL : displayMode;
    }

    /**
     * Set video stream height
     *
     * @param height video stream height
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * get video path
     *
     * @return video path
     */
    public String getPath() {
        return this.path;
    }


    /**
     * Set the background color.
     *
     * @param backgroundColor background color [0xffffffff]
     * @see VideoDisplayMode
     */
    public void setBackgroundColor(int backgroundColor) {
        // The color is a packed ARGB int as used by android.graphics.Color. The default is
        // Color.BLACK, which is fully opaque.
        this.backgroundColor = backgroundColor;
    }

    /**
     * @return Input source path
     */
    public String getInputPath() {
        return path;
    }

    /**
     * The quantization scale is stored without a range check. The default is 23.
     */
    public void setQuantizer(int quantizer) {
        this.quantizer = quantizer;
    }

    /**
     * @return Accompany path
     */
    public String getMusicPath() {
        return musicPath;
    }

    /**
     * @return Output display width
     */
    public int getWidth() {
        return width;
    }

    /**
     * @return Output display height
     */
    public int getHeight() {
        return height;
    }

    /**
     *
     * @return The video start time.
     */
    public long getStartTime() {
        return startTime;
    }
    /**
     *
     * @return The video end time.
     */
    public long getEndTime() {
        return endTime;
    }

    /**
     * @return clip area.
     * @see #setCropRect(Rect)
     */
    public Rect getCropRect() {
        return cropRect;
    }

    /**
     * @return output type. {@link MediaType}
     * @see #setMediaType(MediaType)
     */
    public MediaType getMediaType() {
        return mediaType;
    }

    /**
     * @return backgroundColor.
     * @see #setBackgroundColor(int)
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * @return Is legacy option
     * @see #setLegacyOption(boolean)
     */
    @Deprecated
    public boolean isLegacyOption() {
        return legacyOption;
    }

    /**
     * @return Codecs for encoding video.
     * @see #setCodecs(VideoCodecs)
     */
    public VideoCodecs getCodecs() {
        return codecs;
    }

    /**
     * The quantization scale.
     *
     * @return quantization scale
     */
    public int getQuantizer() {
        return quantizer;
    }
}
