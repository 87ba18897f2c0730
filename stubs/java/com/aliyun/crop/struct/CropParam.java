package com.aliyun.crop.struct;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

/*
 * Stand-in for the video SDK's crop parameters: input, output and the kept range (microseconds),
 * with the encode settings that the stand-in engine keeps but doesn't use.
 */
public class CropParam {
    private String inputPath;
    private String outputPath;
    private long startTime;
    private long endTime;
    private int outputWidth;
    private int outputHeight;
    private int frameRate;
    private int gop;
    private int videoBitrate;
    private int crf;
    private int fillColor;
    private VideoDisplayMode scaleMode;
    private VideoQuality quality;
    private VideoCodecs videoCodec;

    public void setInputPath(String inputPath) { this.inputPath = inputPath; }
    public void setOutputPath(String outputPath) { this.outputPath = outputPath; }
    public void setStartTime(long startTime) { this.startTime = startTime; }
    public void setEndTime(long endTime) { this.endTime = endTime; }
    public void setOutputWidth(int outputWidth) { this.outputWidth = outputWidth; }
    public void setOutputHeight(int outputHeight) { this.outputHeight = outputHeight; }
    public void setFrameRate(int frameRate) { this.frameRate = frameRate; }
    public void setGop(int gop) { this.gop = gop; }
    public void setVideoBitrate(int videoBitrate) { this.videoBitrate = videoBitrate; }
    public void setCrf(int crf) { this.crf = crf; }
    public void setFillColor(int fillColor) { this.fillColor = fillColor; }
    public void setScaleMode(VideoDisplayMode scaleMode) { this.scaleMode = scaleMode; }
    public void setQuality(VideoQuality quality) { this.quality = quality; }
    public void setVideoCodec(VideoCodecs videoCodec) { this.videoCodec = videoCodec; }

    public String getInputPath() { return inputPath; }
    public String getOutputPath() { return outputPath; }
    public long getStartTime() { return startTime; }
    public long getEndTime() { return endTime; }
}
