/*
 * Carries the outcome of one recording: a type fixed at construction, a changeable status taken
 * from the STATUS_ constants, and a RecordInfo with the file paths, times and durations.
 * RecordInfo is a plain holder filled through setters, except saveCover, which passes the bitmap
 * to CoverImageSaver and stores the path it returns.
 */
package com.lorvelia.supreme.sdk.video.record.model;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorvelia.supreme.sdk.video.record.util.CoverImageSaver;

/**
 * Note:录制结果
 */
public class RecordResult {
    /**
     * 状态的定义
     */
    public static final int STATUS_START = 0x0101;
    /**
     * The statuses run in order from 0x0101 (start) to 0x0106 (cancel), so a status of 0 means
     * none has been set yet.
     */
    public static final int STATUS_RECORDING = 0x0102;
    public static final int STATUS_SAVING = 0x0103;
    public static final int STATUS_SUCCESS = 0x0104;
    public static final int STATUS_FAILURE = 0x0105;
    public static final int STATUS_CANCEL = 0x0106;


    /**
     * Set only by the constructor and never changed afterwards.
     */
    private int type;
    private int status;
    /**
     * Null until setInfo is called, so getInfo can return null.
     */
    private RecordInfo info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public RecordResult(int type) {
        this.type = type;
    }

    public RecordInfo getInfo() {
        return info;
    }

    public void setInfo(RecordInfo info) {
        this.info = info;
    }

    /**
     * Values come only from the setters: unset longs read as 0, unset strings as null, and
     * finished as false.
     */
    public static class RecordInfo {
        private String filePath;
        private long duration;
        private long startTime;
        private long endTime;
        private long totalDuration;
        private boolean finished;
        private String coverPath;
        private String outputPath;

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }


        public void setDuration(long duration) {
            this.duration = duration;
        }

        public void setOutputPath(String outputPath) {
            this.outputPath = outputPath;
        }


        /**
         * Writes the bitmap to storage immediately, on the calling thread. A failed write stores
         * null.
         */
        public void saveCover(Bitmap bitmap, Context context) {
            // CoverImageSaver picks the folder, RecordStorage's path for this context, and a name
            // built from the current time, so the caller cannot choose where the cover is written.
            String coverPath = new CoverImageSaver().saveCoverImage(bitmap, context);
            setCoverPath(coverPath);
        }

        public void setCoverPath(String coverPath) {
            this.coverPath = coverPath;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setTotalDuration(long totalDuration) {
            this.totalDuration = totalDuration;
        }

        public boolean isFinished() {
            return finished;
        }

        public void setFinished(boolean finished) {
            this.finished = finished;
        }


        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getTotalDuration() {
            return totalDuration;
        }

        public String getFilePath() {
            return filePath;
        }


        public String getOutputPath() {
            return outputPath;
        }

        public long getDuration() {
            return duration;
        }


        public String getCoverPath() {
            return coverPath;
        }


    }
}
