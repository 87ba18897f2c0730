// Stand-in for Tencent's short-video editor (com.tencent.ugc.TXVideoEditer): decoding, rendering
// and encoding are native work this host has none of. The editor keeps its source (a video file or
// a picture list), its settings (cut range, speed, filter, volume, background music, watermark)
// and its preview state; a thumbnail request hands over plain grey frames of the asked size for
// times inside the source. Generating needs the SDK licence that TXUGCBase never gets verified,
// so it reports -5 to the generate listener (on the main thread), as the real SDK does.
package com.tencent.ugc;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TXVideoEditer {
    /** How long each picture of a picture list shows, in milliseconds. */
    private static final long PICTURE_DURATION_MS = 3000;

    private final Handler main = new Handler(Looper.getMainLooper());
    private TXVideoPreviewListener previewListener;
    private TXVideoGenerateListener generateListener;
    private TXVideoProcessListener processListener;
    private TXThumbnailListener thumbnailListener;
    private TXVideoEditConstants.TXThumbnail thumbnail;
    private TXVideoEditConstants.TXPreviewParam previewParam;
    private String videoPath;
    private long durationMs;
    private List<Bitmap> pictures;
    private boolean playing;
    private boolean paused;
    private long playStart;
    private long playEnd;
    private long previewTime;
    private long cutStart;
    private long cutEnd;
    private List<TXVideoEditConstants.TXSpeed> speeds;
    private Bitmap filter;
    private float specialRatio;
    private float videoVolume = 1f;
    private String bgmPath;
    private float bgmVolume = 1f;
    private boolean bgmLoop;
    private long bgmStart;
    private long bgmEnd;
    private long bgmAtVideoTime;
    private Bitmap waterMark;
    private TXVideoEditConstants.TXRect waterMarkRect;
    private int videoBitrate;

    public interface TXVideoPreviewListener {
        void onPreviewProgress(int timeMs);

        void onPreviewFinished();
    }

    public interface TXVideoGenerateListener {
        void onGenerateProgress(float progress);

        void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public interface TXVideoProcessListener {
        void onProcessProgress(float progress);

        void onProcessComplete(TXVideoEditConstants.TXGenerateResult result);
    }

    public interface TXThumbnailListener {
        void onThumbnail(int index, long timeMs, Bitmap bitmap);
    }

    public TXVideoEditer(Context context) {
    }

    /** @return 0, or -1 when the file is no readable video */
    public int setVideoPath(String path) {
        stopPlay();
        videoPath = path;
        pictures = null;
        TXVideoEditConstants.TXVideoInfo info = path == null ? null : TXVideoInfoReader.getInstance().getVideoFileInfo(path);
        durationMs = info == null ? 0 : info.duration;
        return path == null || info != null ? 0 : -1;
    }

    /** @return 0, or -1 for an empty list */
    public int setPictureList(List<Bitmap> bitmaps, int fps) {
        stopPlay();
        videoPath = null;
        pictures = bitmaps == null ? null : new ArrayList<>(bitmaps);
        durationMs = pictures == null ? 0 : pictures.size() * PICTURE_DURATION_MS;
        return pictures == null || pictures.isEmpty() ? -1 : 0;
    }

    /** @return the length of the picture video, in milliseconds */
    public long setPictureTransition(int type) {
        return durationMs;
    }

    public void setTXVideoPreviewListener(TXVideoPreviewListener listener) {
        previewListener = listener;
    }

    public void setVideoGenerateListener(TXVideoGenerateListener listener) {
        generateListener = listener;
    }

    public void setVideoProcessListener(TXVideoProcessListener listener) {
        processListener = listener;
    }

    public void setThumbnailListener(TXThumbnailListener listener) {
        thumbnailListener = listener;
    }

    public void setThumbnail(TXVideoEditConstants.TXThumbnail thumbnail) {
        this.thumbnail = thumbnail;
    }

    /** Hands over {@code count} frames spread evenly over the source. */
    public void getThumbnail(int count, int width, int height, boolean fast, TXThumbnailListener listener) {
        List<Long> times = new ArrayList<>(count);
        for (int i = 0; i < count; i++) times.add(durationMs * i / count);
        getThumbnail(times, width, height, fast, listener);
    }

    /** Hands over a frame for each time inside the source; times outside it get none. */
    public void getThumbnail(List<Long> times, int width, int height, boolean fast, TXThumbnailListener listener) {
        for (int i = 0; i < times.size(); i++) {
            long time = times.get(i);
            if (time < 0 || time > durationMs) continue;
            Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            frame.eraseColor(Color.GRAY);
            listener.onThumbnail(i, time, frame);
        }
    }

    public void initWithPreview(TXVideoEditConstants.TXPreviewParam param) {
        previewParam = param;
    }

    public void startPlayFromTime(long startTime, long endTime) {
        playStart = startTime;
        playEnd = endTime;
        previewTime = startTime;
        playing = true;
        paused = false;
    }

    public void pausePlay() {
        if (playing) paused = true;
    }

    public void resumePlay() {
        paused = false;
    }

    public void stopPlay() {
        playing = false;
        paused = false;
    }

    public void previewAtTime(long timeMs) {
        previewTime = Math.max(0, Math.min(timeMs, durationMs));
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }

    public void setCutFromTime(long startTime, long endTime) {
        cutStart = startTime;
        cutEnd = endTime;
    }

    public void setSpeedList(List<TXVideoEditConstants.TXSpeed> list) {
        speeds = list;
    }

    public void setFilter(Bitmap bitmap) {
        filter = bitmap;
    }

    public void setFilter(Bitmap left, float leftIntensity, Bitmap right, float rightIntensity, float leftRatio) {
        filter = leftRatio >= 0.5f ? left : right;
    }

    public void setSpecialRatio(float ratio) {
        specialRatio = ratio;
    }

    public void setVideoVolume(float volume) {
        videoVolume = volume;
    }

    public void setBGM(String path) {
        bgmPath = path;
    }

    public void setBGMVolume(float volume) {
        bgmVolume = volume;
    }

    public void setBGMLoop(boolean loop) {
        bgmLoop = loop;
    }

    public void setBGMStartTime(long startTime, long endTime) {
        bgmStart = startTime;
        bgmEnd = endTime;
    }

    public void setBGMAtVideoTime(long videoTime) {
        bgmAtVideoTime = videoTime;
    }

    public void setWaterMark(Bitmap bitmap, TXVideoEditConstants.TXRect rect) {
        waterMark = bitmap;
        waterMarkRect = rect;
    }

    /** Reports -5 (licence not verified) to the generate listener. */
    public void generateVideo(int videoCompressed, String videoOutputPath) {
        final TXVideoEditConstants.TXGenerateResult result = new TXVideoEditConstants.TXGenerateResult();
        result.retCode = TXVideoEditConstants.GENERATE_RESULT_LICENCE_VERIFICATION_FAILED;
        result.descMsg = "licence verification failed";
        main.post(new Runnable() {
            @Override
            public void run() {
                if (generateListener != null) generateListener.onGenerateComplete(result);
            }
        });
    }

    public void cancel() {
        main.removeCallbacksAndMessages(null);
    }

    public void release() {
        cancel();
        stopPlay();
        previewListener = null;
        generateListener = null;
        processListener = null;
        thumbnailListener = null;
    }
}
