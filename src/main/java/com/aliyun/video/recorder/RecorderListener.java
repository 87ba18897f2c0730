package com.aliyun.video.recorder;

import com.aliyun.PublicApi;

/**
 * Recorder listener.
 */
@PublicApi
public interface RecorderListener {
    /**
     * call it when the video position is changed.
     *
     * @param duration current position.
     */
    void onPositionChanged(long duration);

    /**
     * call it when the video finished.
     */
    void onFinished();

    /**
     * Call it when error happen.
     * @param errorCode Error code
     */
    void onError(int errorCode);

    /**
     * call it when the video progress is changed.
     * @param current progress
     */
    void onProgress(int current);
}
