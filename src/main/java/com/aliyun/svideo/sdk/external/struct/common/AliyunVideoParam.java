package com.aliyun.svideo.sdk.external.struct.common;

import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;

/**
 * Encode settings of an export, made with its builder {@link a}.
 */
public class AliyunVideoParam {

    private int gop;
    private int bitrate;
    private int frameRate;
    private int crf;
    private int outputWidth;
    private int outputHeight;
    private VideoQuality videoQuality = VideoQuality.HD;
    private VideoCodecs videoCodec = VideoCodecs.H264_HARDWARE;

    public int getOutputWidth() {
        return outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public VideoQuality getVideoQuality() {
        return videoQuality;
    }

    public VideoCodecs getVideoCodec() {
        return videoCodec;
    }

    /**
     * Builder: b gop, c bitrate, a(int) frame rate, d crf, e/f output width/height, a(quality),
     * a(codec), a() builds.
     */
    public static class a {
        private final AliyunVideoParam param = new AliyunVideoParam();

        public a b(int gop) {
            param.gop = gop;
            return this;
        }

        public a c(int bitrate) {
            param.bitrate = bitrate;
            return this;
        }

        public a a(int frameRate) {
            param.frameRate = frameRate;
            return this;
        }

        public a d(int crf) {
            param.crf = crf;
            return this;
        }

        public a e(int outputWidth) {
            param.outputWidth = outputWidth;
            return this;
        }

        public a f(int outputHeight) {
            param.outputHeight = outputHeight;
            return this;
        }

        public a a(VideoQuality quality) {
            param.videoQuality = quality;
            return this;
        }

        public a a(VideoCodecs codec) {
            param.videoCodec = codec;
            return this;
        }

        public AliyunVideoParam a() {
            return param;
        }
    }
}
