/*
 * Holds recording settings in one process-wide object with public fields and setters that return
 * the same object. Callers can therefore chain calls such as
 * RecordConfig.getInstance().setMaxDuration(...).setFrameRate(...), and readers take the fields
 * directly. A change made through the shared instance is seen by every later reader.
 */
package com.lorvelia.supreme.sdk.video.record.config;

/**
 * Note:SDK配置文件
 */
public class RecordConfig {
    /**
     * Volatile, so a thread that sees a non-null reference in getInstance's unlocked check also
     * sees a fully built object.
     */
    private static volatile RecordConfig instance;
    /**
     * Durations are in milliseconds: 60 * 1000 is a 60 s maximum, and 5 * 1000 below is a 5 s
     * minimum.
     */
    public int maxDuration = 60 * 1000;
    public int minDuration = 5 * 1000;
    public int cropMode = 0;
    public int frameRate = 30;
    public int quality = 0;
    public int captureFrameRate = 30;
    public int height = 720;
    public int displayMode = 1;
    public int maxCount = 8;
    public int encodeMode = 2;
    public int sdkType = 3;
    public int beautyLevel = 0;

    /**
     * Double-checked locking: the lock is taken only while instance is null, and the second check
     * stops two racing threads from each creating an instance.
     */
    public static RecordConfig getInstance() {
        if (null == instance) {
            synchronized (RecordConfig.class) {
                if (null == instance) {
                    instance = new RecordConfig();
                }
            }
        }
        return instance;
    }

    public RecordConfig setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
        return this;
    }

    public RecordConfig setMinDuration(int minDuration) {
        this.minDuration = minDuration;
        return this;
    }

    public RecordConfig setCropMode(int cropMode) {
        this.cropMode = cropMode;
        return this;
    }

    public RecordConfig setFrameRate(int frameRate) {
        this.frameRate = frameRate;
        return this;
    }


    public RecordConfig setHeight(int height) {
        this.height = height;
        return this;
    }

    public RecordConfig setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        return this;
    }


    public RecordConfig setEncodeMode(int encodeMode) {
        this.encodeMode = encodeMode;
        return this;
    }

    public RecordConfig setSdkType(int sdkType) {
        this.sdkType = sdkType;
        return this;
    }

    public RecordConfig setCaptureFrameRate(int captureFrameRate) {
        this.captureFrameRate = captureFrameRate;
        return this;
    }

    public RecordConfig setBeautyLevel(int beautyLevel) {
        this.beautyLevel = beautyLevel;
        return this;
    }

}
