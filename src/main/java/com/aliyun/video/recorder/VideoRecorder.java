package com.aliyun.video.recorder;

import com.aliyun.PublicApi;
import com.aliyun.video.config.VideoConfig;

/**
 * Video recorder.
 */
@PublicApi
public interface VideoRecorder {


    /**
     * Prepare the recorder
     *
     * @param config Video config
     * @return Result code
     */
    int prepare(VideoConfig config) ;

    /**
     * Add new clip
     *
     * @param sourcePath Clip Path
     * @param musicPath Music path
     * @param startTime Intercept start point
     * @param duration  Duration for intercept
     * @return Source index
     */
    int addClip(String sourcePath, String musicPath, long startTime, long duration);

    /**
     * Get the duration of video file.
     *
     * @param path the video path. get duration from this file.
     * @return duration.
     * @throws Exception when the duration can't be read.
     */
    long getFileDuration(String path) throws Exception;


    /**
     * Start recording video
     */
    void start();


    /**
     * Set mute
     * @param mute mute entity
     */
    void setMuted(boolean mute);

    /**
     * Stop the recording
     */
    void stop();

    /**
     * Set the recorder listener
     *
     * @param listener recorder listener
     */
    void setListener(RecorderListener listener);

    /**
     * Output path
     * @return output file path
     */
    String getOutputPath();

    /**
     * Get recording state
     * @return Recording state
     */
    int getStatus();

}
