package com.aliyun.svideo.sdk.external.thumbnail;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.duanqu.transcode.Mp4File;

import java.io.IOException;

/*
 * Stand-in for the video SDK's thumbnail fetcher factory. The
 * fetcher decodes no frames (the SDK does that in native code): for each time inside the source
 * it hands over a plain grey bitmap of the asked size, on the main thread; a time outside the
 * source, or an unreadable source, gets error -1.
 */
public class AliyunThumbnailFetcherFactory {

    public static AliyunIThumbnailFetcher createThumbnailFetcher() {
        return new Fetcher();
    }

    private static class Fetcher implements AliyunIThumbnailFetcher {
        private final Handler main = new Handler(Looper.getMainLooper());
        private long durationMs = -1;
        private int width = 1;
        private int height = 1;

        @Override
        public int a(String path, long start, long end, long overlap) {
            try {
                durationMs = Math.min(end, Mp4File.read(path).durationUs / 1000) - start;
                return 0;
            } catch (IOException e) {
                durationMs = -1;
                return -1;
            }
        }

        @Override
        public int a(int width, int height, CropMode cropMode, VideoDisplayMode displayMode, int cacheSize) {
            this.width = Math.max(1, width);
            this.height = Math.max(1, height);
            return 0;
        }

        @Override
        public int a(final long[] times, final AliyunIThumbnailFetcher.a callback) {
            for (final long time : times) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (time < 0 || time > durationMs) {
                            callback.a(-1);
                            return;
                        }
                        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        frame.eraseColor(Color.GRAY);
                        callback.a(frame, time);
                    }
                });
            }
            return 0;
        }

        @Override
        public long b() {
            return Math.max(0, durationMs);
        }

        @Override
        public void a() {
            main.removeCallbacksAndMessages(null);
        }
    }
}
