/*
 * Base record for a timeline clip: source path, attached effect, display mode, rotation, media
 * type, position index and start time. Subclasses and their builders fill it through setters. The
 * public constructors either copy another clip or set the fields directly.
 */
package com.aliyun.svideo.sdk.external.struct.common;

import com.aliyun.PublicApi;
import com.aliyun.svideo.sdk.external.struct.MediaType;
import com.aliyun.svideo.sdk.external.struct.effect.EffectAsset;

@PublicApi
public class MediaClip {

    /**
     * -1 marks a clip with no assigned index; only the constructors change it.
     */
    private int index = -1;
    private EffectAsset effect;
    private String source;
    private AliyunDisplayMode displayMode = AliyunDisplayMode.DEFAULT;
    private int rotation;
    /**
     * Defaults to video; ImageClip's builder and the six-argument constructor switch it to image.
     */
    private MediaType mediaType = MediaType.ANY_VIDEO_TYPE;

    private long startTime;

    protected MediaClip() {

    }

    /**
     * Copies each field by assignment, so the EffectAsset reference is shared and both clips see
     * later changes made to that effect object.
     */
    public MediaClip(MediaClip source) {
        this.source = source.source;
        this.effect = source.effect;
        this.displayMode = source.displayMode;
        this.startTime = source.startTime;
        this.index = source.index;
        this.mediaType = source.mediaType;
        this.rotation = source.rotation;
    }

    /**
     * Leaves startTime at 0 and mediaType at the video default.
     */
    public MediaClip(String source, EffectAsset effect, AliyunDisplayMode displayMode, int index, int rotation) {
        this.source = source;
        this.effect = effect;
        this.displayMode = displayMode;
        this.index = index;
        this.rotation = rotation;
    }

    /**
     * Unlike the five-argument form, this one sets mediaType to image.
     */
    public MediaClip(String source, EffectAsset effect, long startTime, AliyunDisplayMode displayMode, int index, int rotation) {
        this.source = source;
        this.effect = effect;
        this.startTime = startTime;
        this.displayMode = displayMode;
        this.index = index;
        this.mediaType = MediaType.ANY_IMAGE_TYPE;
        this.rotation = rotation;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }

    public void setDisplayMode(AliyunDisplayMode displayMode) {
        this.displayMode = displayMode;
    }

    public void setEffect(EffectAsset effect) {
        this.effect = effect;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }

    public EffectAsset getEffect() {
        return effect;
    }

    public AliyunDisplayMode getDisplayMode() {
        return displayMode;
    }

    public MediaType getMediaType() {
        return mediaType;
    }

}
