/*
 * A time span on a numbered track at a given layer and frame rate, set through one constructor and
 * changed through setters. Equality and the hash rest on trackId alone, so ranges with different
 * times on the same track count as the same entry in sets and maps.
 */
package com.aliyun.svideo.sdk.external.struct.effect;

import com.aliyun.PublicApi;

@PublicApi
public class TimeRange {

    private long startTime;

    private long endTime;

    private int trackId;

    private int layer;

    private float frameRate = 15.0f;

    public TimeRange(int trackId, long startTime, long endTime, int layer, float frameRate) {
        this.trackId = trackId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.layer = layer;
        this.frameRate = frameRate;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setFrameRate(float frameRate) {
        this.frameRate = frameRate;
    }

    public void setTrackId(int trackId) {
        this.trackId = trackId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setLayer(int layer) {
        this.layer = layer;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getTrackId() {
        return trackId;
    }

    public int getLayer() {
        return layer;
    }

    public float getFrameRate() {
        return frameRate;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TimeRange) {
            TimeRange other = (TimeRange) obj;
            return other.trackId == this.trackId;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return trackId;
    }

}
