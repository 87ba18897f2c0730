package com.tencent.bugly.beta.download;

/** Stand-in for Bugly's download of a new version (an app store's upgrade server). */
public class DownloadTask {
    /** 1 complete, 2 downloading, 3 paused, 5 failed. */
    public static final int FAILED = 5;

    private final int status;

    public DownloadTask(int status) {
        this.status = status;
    }

    public long getSavedLength() {
        return 0;
    }

    public long getTotalLength() {
        return 0;
    }

    public int getStatus() {
        return status;
    }
}
