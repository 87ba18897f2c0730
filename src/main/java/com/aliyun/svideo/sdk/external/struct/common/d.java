package com.aliyun.svideo.sdk.external.struct.common;

/**
 * A video clip trimmed to start..end (the editor's time unit), made with its builder {@link a}.
 */
public class d {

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
     * Builder: a(source), a(start), b(end), a(display mode), a() builds.
     */
    public static class a {
        private final d clip = new d();

        public a a(String source) {
            clip.source = source;
            return this;
        }

        public a a(long startTime) {
            clip.startTime = startTime;
            return this;
        }

        public a b(long endTime) {
            clip.endTime = endTime;
            return this;
        }

        public a a(AliyunDisplayMode displayMode) {
            clip.displayMode = displayMode;
            return this;
        }

        public d a() {
            return clip;
        }
    }
}
