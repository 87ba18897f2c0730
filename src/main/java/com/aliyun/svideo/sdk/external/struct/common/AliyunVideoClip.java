package com.aliyun.svideo.sdk.external.struct.common;

/**
 * A video clip trimmed to start..end (the editor's time unit), made with its {@link Builder}.
 */
public class AliyunVideoClip {

    private String source;
    private AliyunDisplayMode displayMode = AliyunDisplayMode.DEFAULT;
    private long startTime;
    private long endTime;

    public String getSource() {
        return source;
    }

    public AliyunDisplayMode getDisplayMode() {
        return displayMode;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Builder: source, startTime, endTime, displayMode, and build() builds.
     */
    public static class Builder {
        private final AliyunVideoClip clip = new AliyunVideoClip();

        public Builder source(String source) {
            clip.source = source;
            return this;
        }

        public Builder startTime(long startTime) {
            clip.startTime = startTime;
            return this;
        }

        public Builder endTime(long endTime) {
            clip.endTime = endTime;
            return this;
        }

        public Builder displayMode(AliyunDisplayMode displayMode) {
            clip.displayMode = displayMode;
            return this;
        }

        public AliyunVideoClip build() {
            return clip;
        }
    }
}
