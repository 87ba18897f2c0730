package com.raltedex.live.module.smv.record.sdk;

public interface RecordControl
{
    boolean isReady();

    void start();

    void pause();

    void resume();

    void stop();

    void setMaxDuration(int maxDuration);

    void setOutputPath(String path);

    /**
     * The range is given as a position plus a length, not start and end.
     */
    void setTimeRange(long timeRangePos, long timeRangeLen);
}
