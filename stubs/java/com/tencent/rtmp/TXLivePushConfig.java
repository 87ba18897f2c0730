// Stand-in for Tencent LiteAV (com.tencent.rtmp, not served): the settings of a pusher, kept as
// they are set.
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    public boolean frontCamera = true;
    public boolean touchFocus = true;
    public int connectRetryCount = 3;
    public int connectRetryInterval = 3;
    public Bitmap pauseImg;
    public int pauseTime = 300;
    public int pauseFps = 5;
    public int pauseFlag;
    public int videoBitrate = 1200;
    public int minVideoBitrate = 800;
    public int maxVideoBitrate = 1500;
    public int hardwareAcceleration = 2;
    public boolean autoAdjustBitrate;
    public int autoAdjustStrategy;
    public Bitmap watermark;
    public float watermarkX;
    public float watermarkY;
    public float watermarkWidth;

    public void setFrontCamera(boolean front) {
        frontCamera = front;
    }

    public void setTouchFocus(boolean enable) {
        touchFocus = enable;
    }

    public void setConnectRetryCount(int count) {
        connectRetryCount = count;
    }

    public void setConnectRetryInterval(int seconds) {
        connectRetryInterval = seconds;
    }

    public void setPauseImg(Bitmap bitmap) {
        pauseImg = bitmap;
    }

    public void setPauseImg(int time, int fps) {
        pauseTime = time;
        pauseFps = fps;
    }

    public void setPauseFlag(int flag) {
        pauseFlag = flag;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }

    public void setMinVideoBitrate(int bitrate) {
        minVideoBitrate = bitrate;
    }

    public void setMaxVideoBitrate(int bitrate) {
        maxVideoBitrate = bitrate;
    }

    public void setHardwareAcceleration(int mode) {
        hardwareAcceleration = mode;
    }

    public void setAutoAdjustBitrate(boolean enable) {
        autoAdjustBitrate = enable;
    }

    public void setAutoAdjustStrategy(int strategy) {
        autoAdjustStrategy = strategy;
    }

    public void setWatermark(Bitmap bitmap, float x, float y, float width) {
        watermark = bitmap;
        watermarkX = x;
        watermarkY = y;
        watermarkWidth = width;
    }
}
