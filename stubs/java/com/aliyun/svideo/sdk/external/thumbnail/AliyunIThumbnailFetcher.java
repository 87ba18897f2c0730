package com.aliyun.svideo.sdk.external.thumbnail;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;

/*
 * Stand-in for the video SDK's thumbnail fetcher (members with the shrunk names the app calls):
 * see the factory {@link AliyunThumbnailFetcherFactory}.
 */
public interface AliyunIThumbnailFetcher {

    enum CropMode {
        Mediate
    }

    /** Called on the main thread. */
    interface a {
        void a(android.graphics.Bitmap bitmap, long time);

        void a(int errorCode);
    }

    /** Adds a source video: path, start and end (ms), overlap. */
    int a(String path, long start, long end, long overlap);

    /** Size of the thumbnails, how they are cropped, and how many are cached. */
    int a(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize);

    /** Asks for one thumbnail per time (ms). */
    int a(long[] times, a callback);

    /** @return the length of the added video (ms) */
    long b();

    void a();
}
