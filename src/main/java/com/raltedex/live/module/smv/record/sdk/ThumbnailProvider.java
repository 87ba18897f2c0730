/*
 * Declares frame extraction from the loaded source in four ways: over a time range with a frame
 * count, as a sequence at a frame rate, at listed times, or at one time. Results come back through
 * ThumbnailCallback. It also offers isReady and release.
 */
package com.raltedex.live.module.smv.record.sdk;

import android.graphics.Bitmap;

import java.util.List;

public interface ThumbnailProvider
{
    boolean isReady();

    void extractFrames(int startTime, int endTime, int frameCount, ThumbnailCallback callback);

    void extractFrameSequence(int fps, int scaledWidth, int scaledHeight,ThumbnailCallback callback);

    void extractFramesAt(List<Long> timeMillisList, final int scaledWidth, final int scaledHeight, ThumbnailCallback callback);

    void extractFrameAt(long time, int index, int scaledWidth, ThumbnailCallback callback);

    void release();

    /**
     * Frames arrive either one at a time with an index and time, or as a whole list.
     */
    interface ThumbnailCallback
    {
        void onThumbnail(int index, long timeMS, Bitmap frame);

        void onThumbnails(List<Bitmap> frames);
    }
}
