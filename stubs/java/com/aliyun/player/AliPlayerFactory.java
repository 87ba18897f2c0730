package com.aliyun.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.CacheConfig;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.duanqu.transcode.Mp4File;

import java.io.IOException;

/*
 * Stand-in for the video SDK's player (native decoding and rendering): it renders nothing, and
 * runs the player's states and events on the main thread: prepare reads a local MP4's size and
 * length (a source it can't read gets an error), start/pause/stop/seek move the state and the
 * position, reaching the end completes.
 */
public class AliPlayerFactory {

    public static AliPlayer createAliPlayer(Context context) {
        return new Player();
    }

    private static class Player implements AliPlayer {
        private final Handler main = new Handler(Looper.getMainLooper());
        private PlayerConfig config = new PlayerConfig();
        private CacheConfig cacheConfig;
        private UrlSource source;
        private Mp4File media;
        private int state = idle;
        private long position;
        private ScaleMode scaleMode = ScaleMode.SCALE_ASPECT_FIT;
        private SurfaceHolder display;
        private OnPreparedListener preparedListener;
        private OnCompletionListener completed;
        private OnInfoListener info;
        private OnStateChangedListener stateChanged;
        private OnErrorListener errors;
        private OnSeekCompleteListener seekCompleted;
        private OnRenderingStartListener renderingStart;
        private OnVideoSizeChangedListener sizeChanged;
        private OnLoadingStatusListener loading;

        private void setState(final int newState) {
            state = newState;
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (stateChanged != null) stateChanged.onStateChanged(newState);
                }
            });
        }

        @Override
        public void setDataSource(UrlSource source) {
            this.source = source;
            setState(initalized);
        }

        @Override
        public void prepare() {
            String path = source == null || source.getUri() == null ? null : Uri.parse(source.getUri()).getPath();
            try {
                media = Mp4File.read(path);
            } catch (IOException | RuntimeException e) {
                media = null;
                setState(error);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (errors != null) errors.onError(new ErrorInfo(ErrorCode.ERROR_LOADING_FAILED, "cannot open " + (source == null ? null : source.getUri())));
                    }
                });
                return;
            }
            setState(prepared);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (sizeChanged != null) sizeChanged.onVideoSizeChanged(media.width, media.height);
                    if (preparedListener != null) preparedListener.onPrepared();
                }
            });
        }

        @Override
        public void start() {
            if (media == null) return;
            setState(started);
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (renderingStart != null) renderingStart.onRenderingStart();
                    if (info != null) info.onInfo(new InfoBean(InfoCode.CurrentPosition, position));
                }
            });
        }

        @Override
        public void pause() {
            if (state == started) setState(paused);
        }

        @Override
        public void stop() {
            if (state != idle) setState(stopped);
        }

        @Override
        public void reload() {
            prepare();
        }

        @Override
        public void release() {
            main.removeCallbacksAndMessages(null);
            media = null;
            state = idle;
        }

        @Override
        public void seekTo(long position, SeekMode mode) {
            this.position = Math.max(0, Math.min(position, getDuration()));
            final boolean end = media != null && this.position >= getDuration();
            main.post(new Runnable() {
                @Override
                public void run() {
                    if (seekCompleted != null) seekCompleted.onSeekComplete();
                    if (end && state == started) {
                        setState(completion);
                        if (completed != null) completed.onCompletion();
                    }
                }
            });
        }

        @Override
        public void redraw() {
        }

        @Override
        public void setDisplay(SurfaceHolder holder) {
            display = holder;
        }

        @Override
        public void setScaleMode(ScaleMode mode) {
            scaleMode = mode;
        }

        @Override
        public long getDuration() {
            return media == null ? 0 : media.durationUs / 1000;
        }

        @Override
        public int getVideoWidth() {
            return media == null ? 0 : media.width;
        }

        @Override
        public int getVideoHeight() {
            return media == null ? 0 : media.height;
        }

        @Override
        public PlayerConfig getConfig() {
            return config;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            this.config = config;
        }

        @Override
        public void setCacheConfig(CacheConfig config) {
            cacheConfig = config;
        }

        @Override public void setOnPreparedListener(OnPreparedListener l) { preparedListener = l; }
        @Override public void setOnCompletionListener(OnCompletionListener l) { completed = l; }
        @Override public void setOnInfoListener(OnInfoListener l) { info = l; }
        @Override public void setOnStateChangedListener(OnStateChangedListener l) { stateChanged = l; }
        @Override public void setOnErrorListener(OnErrorListener l) { errors = l; }
        @Override public void setOnSeekCompleteListener(OnSeekCompleteListener l) { seekCompleted = l; }
        @Override public void setOnRenderingStartListener(OnRenderingStartListener l) { renderingStart = l; }
        @Override public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l) { sizeChanged = l; }
        @Override public void setOnLoadingStatusListener(OnLoadingStatusListener l) { loading = l; }
    }
}
