/*
 * Describes one track: file path, volume, in and out points, duration, mode, track type, z-order
 * and maximum duration. All of these are plain fields behind getters and setters, with no
 * validation. Equality and the hash use only trackType, so two tracks of the same type count as
 * one entry.
 */
package com.aliyun.svideo.sdk.external.struct.effect;

import com.aliyun.PublicApi;

@PublicApi
public class TrackInfo {

    /**
     * Volume starts at 50 until setVolume is called.
     */
    private int volume = 50;
    private String path;
    private long inPoint;
    private long outPoint;
    private long duration;
    private int mode;
    private int trackType;
    private int zOrder;
    /**
     * Defaults to Integer.MAX_VALUE, 2147483647, widened to long and so far below Long.MAX_VALUE.
     */
    private long maxDuration = Integer.MAX_VALUE;

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getInPoint() {
        return inPoint;
    }

    public void setTrackType(int trackType) {
        this.trackType = trackType;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getTrackType() {
        return trackType;
    }

    public void setZOrder(int zOrder) {
        this.zOrder = zOrder;
    }

    public void setMaxDuration(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    public int getMode() {
        return mode;
    }

    public String getPath() {
        return path;
    }

    public long getDuration() {
        return duration;
    }

    public long getMaxDuration() {
        return maxDuration;
    }

    public int getZOrder() {
        return zOrder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TrackInfo) {
            TrackInfo other = (TrackInfo) obj;
            return other.trackType == this.trackType;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return trackType;
    }


}
