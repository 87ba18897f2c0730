/*
 * Adapts the Tencent TXVideoEditer to the IEditVideoSDK contract: it loads either a video file or
 * a picture list as the source, keeps three state machines (mode, process state, play state), and
 * forwards editor callbacks to listener proxies built for this instance's tag. attachContext must
 * run first, because it creates the editor that almost every other method calls. A typical
 * sequence is swapEditor or setThumbnails to choose the source, then prepare to set the thumbnail
 * parameters, then play, pause, stop and release to drive the preview, and finally compressTo to
 * write the output using the stored cut range. Thumbnail extraction goes through the inner
 * ThumbnailLoader, which allows only one request at a time via the loadingThumbnail flag and posts
 * its results to the main thread. cancel tears the editor down; a later attachContext can then
 * build a fresh one.
 */
package com.raltedex.live.module.smv.record.sdk.tencent;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.tencent.editor.TencentVideoInfo;
import com.raltedex.live.module.log.EditSDKLogger;
import com.raltedex.live.module.smv.record.sdk.BgmController;
import com.raltedex.live.module.smv.record.sdk.IEditVideoSDK;
import com.raltedex.live.module.smv.record.sdk.ThumbnailProvider;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A single instance owns one TXVideoEditer at a time; the editer field stays null before
 * attachContext and after cancel.
 */
public class TxVideoEditSDK implements IEditVideoSDK
{
    // ============================================= 事件监听器 =============================================
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 缩略图监听器
     */
    private final TXVideoEditer.TXThumbnailListener thumbnailListener = new TXVideoEditer.TXThumbnailListener()
    {
        @Override
        public void onThumbnail(final int index, final long timeMs, final Bitmap bitmap)
        {
            com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("TXThumbnailListener onThumbnail index:" + index + " time:" + timeMs);
            // The bitmap at index 0 is kept as firstThumbnail, which getCurrentFrame returns
            // later.
            if (index == 0)
            {
                firstThumbnail = bitmap;
            }
            // The index, time and bitmap are captured as finals so the posted runnable forwards
            // exactly the values this callback received.
            mainHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    getThumbnailListener().onThumbnail(index, timeMs, bitmap);
                }
            });
        }
    };
    /**
     * 视频处理回调
     */
    private final TXVideoEditer.TXVideoProcessListener processListener = new TXVideoEditer.TXVideoProcessListener()
    {
        @Override
        public void onProcessProgress(float progress)
        {
            // Progress is forwarded without a thread switch, unlike the thumbnail callbacks.
            getProcessListener().onProgress(progress);
        }

        @Override
        public void onProcessComplete(final TXVideoEditConstants.TXGenerateResult result)
        {
            com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("TXVideoProcessListener onProcessComplete code:" + result.retCode + " desc:" + result.descMsg);
            // The listener detaches itself once a result arrives, so one run produces only one
            // completion.
            editer.setVideoProcessListener(null);

            // A retCode of 0 moves the state to Success and calls onStart. Any other code moves it
            // to Fail and passes the code and message to onFinish.
            if (result.retCode == 0)
            {
                setProcessState(ProcessState.Success);
                getProcessListener().onStart();
            } else
            {
                setProcessState(ProcessState.Fail);
                getProcessListener().onFinish(result.retCode, result.descMsg);
            }
        }
    };
    /**
     * 预览监听器
     */
    private final TXVideoEditer.TXVideoPreviewListener previewListener = new TXVideoEditer.TXVideoPreviewListener()
    {
        @Override
        public void onPreviewProgress(int progressMs)
        {
            getPreviewListener().onProgress(progressMs);
        }

        @Override
        public void onPreviewFinished()
        {
            // The end of the preview is reported through onStart before any restart happens.
            getPreviewListener().onStart();
            // release() sets the state to Idle, and setTrimRange only starts playback from Idle,
            // so restartPlay can replay the same startPlayTime to endPlayTime range only because
            // release runs first.
            if (playState != PlayState.Idle)
            {
                release();
                if (loopPlay)
                {
                    restartPlay();
                }
            }
        }
    };
    /**
     * 生成回调
     */
    private final TXVideoEditer.TXVideoGenerateListener generateListener = new TXVideoEditer.TXVideoGenerateListener()
    {
        @Override
        public void onGenerateProgress(float progress)
        {
            com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("TXVideoGenerateListener onGenerateProgress:" + progress);
            getGenerateListener().onProgress(progress);
        }

        @Override
        public void onGenerateComplete(final TXVideoEditConstants.TXGenerateResult result)
        {
            com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("TXVideoGenerateListener onGenerateComplete code:" + result.retCode + " desc:" + result.descMsg);
            // Success (retCode 0) is signalled with onStart. A failure passes the code and message
            // to onFinish.
            if (result.retCode == 0)
            {
                getGenerateListener().onStart();
            } else
            {
                getGenerateListener().onFinish(result.retCode, result.descMsg);
            }
        }
    };
    private final String tag;
    /**
     * 毫秒
     */
    private Long cutStartTime;
    /**
     * 毫秒
     */
    private Long cutEndTime;
    /**
     * 最大时长
     */
    private long maxDuration;
    /**
     * 为true时正在加载缩略图,不再发起新的加载
     */
    private boolean loadingThumbnail;
    /**
     * Created lazily by getThumbnailProvider and shared by every caller of this instance.
     */
    private ThumbnailLoader thumbnailLoader;
    /**
     * None means no source is loaded. Playback and prepare do nothing in that mode.
     */
    private Mode mode = Mode.None;
    private ProcessState processState = ProcessState.None;
    /**
     * Moves Idle to Playing in setTrimRange, Playing to Paused in pause, Paused back to Playing in
     * stop, and any state to Idle in release.
     */
    private PlayState playState = PlayState.Idle;
    private BgmController playerController;
    private TXVideoEditer editer;
    /**
     * A private copy of the source video's properties, built in swapEditor and returned by
     * getEditor.
     */
    private TencentVideoInfo videoInfo;
    /**
     * Holds the thumbnail width, height and count that prepare reads. swapEditor sets its size to
     * the video's size.
     */
    private VideoInfo outputSize;
    /**
     * 视频循环播放
     */
    private boolean loopPlay;
    /**
     * 预览参数
     */
    private TXVideoEditConstants.TXPreviewParam previewParam;
    private Bitmap firstThumbnail;
    /**
     * 播放开始时间 毫秒
     */
    private long startPlayTime;
    /**
     * The end of the last range started by setTrimRange. restartPlay reuses it together with
     * startPlayTime.
     */
    private long endPlayTime;
    /**
     * The last value given to setRotation, on a 0 to 100 scale. It is reapplied after each BGM
     * path change.
     */
    private int volume;
    private String videoPath;
    /**
     * When the delay fires it clears loadingThumbnail, which lets a new thumbnail request start.
     */
    private final com.sd.lib.utils.extend.FDelayTask loadingDelay = new com.sd.lib.utils.extend.FDelayTask()
    {
        @Override
        protected void onRun()
        {
            setLoadingThumbnail(false);
        }
    };

    public TxVideoEditSDK(String tag)
    {
        com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("TCEditVideoSDK create tag:" + tag + " " + this);
        this.tag = tag;
    }

    @Override
    public void attachContext(Context context)
    {
        // A second call is ignored while an editor exists, so the listeners and defaults are set
        // only once per editor.
        if (editer != null)
        {
            return;
        }
        com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("TCEditVideoSDK init context: " + context + " " + this);
        // The application context is passed so the editor does not hold on to an Activity.
        editer = new TXVideoEditer(context.getApplicationContext());
        editer.setTXVideoPreviewListener(previewListener);
        editer.setVideoGenerateListener(generateListener);
        // Sets the initial video volume to 100, which becomes a factor of 1.0 in the editor, and
        // records it in the volume field.
        setRotation(100);
        // The subclass reapplies the stored video volume after every BGM path change. Setting a
        // new BGM path goes through super first, and the volume is restored afterwards.
        playerController = new BgmControllerImpl(editer, this)
        {
            @Override
            public void setBgmPath(String bgmPath)
            {
                super.setBgmPath(bgmPath);
                setRotation(volume);
            }

        };
        // The BGM defaults are to loop, start at video time 0, and play at volume 50.
        playerController.setBgmLoop(true);
        playerController.setBgmAtVideoTime(0);
        playerController.setBgmVolume(50);
        setRenderMode(RenderMode.Fit);
    }

    /**
     * The preview parameters are created on first use with the fit-to-edge render mode, so
     * setRenderMode and setPreviewView can write to them before any playback.
     */
    private TXVideoEditConstants.TXPreviewParam getPreviewParam()
    {
        if (previewParam == null)
        {
            previewParam = new TXVideoEditConstants.TXPreviewParam();
            previewParam.renderMode = TXVideoEditConstants.PREVIEW_RENDER_MODE_FILL_EDGE;
        }
        return previewParam;
    }

    @Override
    public void setPreviewView(View view)
    {
        // The play state is captured before release() resets it to Idle, so a paused preview can
        // be paused again after the restart.
        final PlayState playState = this.playState;
        com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("setVideoView start:" + view + " playState:" + playState);
        if (playState == PlayState.Idle)
        {
            // The view must be a FrameLayout, or the cast throws ClassCastException.
            getPreviewParam().videoView = (FrameLayout) view;
        } else
        {
            // A running or paused preview is stopped, moved to the new container, and restarted
            // over the same range. The pause is then restored if it was paused before.
            release();
            getPreviewParam().videoView = (FrameLayout) view;
            restartPlay();
            if (playState == PlayState.Paused)
            {
                pause();
            }
        }
        com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("setVideoView end:" + view + " playState:" + this.playState);
    }

    private void setMode(Mode mode)
    {
        if (mode == null)
        {
            // null is rejected so the mode never becomes null through this method.
            throw new NullPointerException("mode is null");
        }
        if (this.mode != mode)
        {
            com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("setMode:" + mode);
            this.mode = mode;
            // Any change of mode stops the preview first. When the new mode is not Video, the
            // stored path and the editor's video path are both cleared.
            release();
            if (this.mode != Mode.Video)
            {
                videoPath = null;
                editer.setVideoPath(null);
            }
        }
    }

    /**
     * 设置最大时间
     *
     * @param maxDuration 最大时间,单位毫秒
     */
    private void setMaxDuration(long maxDuration)
    {
        this.maxDuration = maxDuration;
        com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("setMaxDuration:" + maxDuration);
    }

    @Override
    public TencentVideoInfo swapEditor(String videoPath, TencentVideoInfo editor)
    {
        com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("setVideoPath path:" + videoPath + " info:" + editor);
        // The source cannot be swapped while processing is running; doing so throws a
        // RuntimeException.
        if (processState == ProcessState.Processing)
        {
            throw new RuntimeException("video is processing");
        }

        // An empty or null path clears the source, stops the preview, drops out of Video mode, and
        // returns null.
        if (TextUtils.isEmpty(videoPath))
        {
            this.videoPath = null;
            release();
            if (mode == Mode.Video)
            {
                setMode(Mode.None);
            }
            return null;
        }

        // The same path in Video mode returns the cached info without reloading, and the passed
        // editor argument is ignored.
        if (videoPath.equals(this.videoPath) && mode == Mode.Video)
        {
            return videoInfo;
        }

        // When no info is passed in, it is read from the file. If that read also returns null, the
        // method logs and returns null, and no state is changed.
        if (editor == null)
        {
            editor = TencentVideoInfo.fromPath(videoPath);
            String param = (editor == null) ? "" : (" width:" + editor.width + " height:" + editor.height);
            com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("setVideoPath path:" + videoPath + " loadInfo:" + editor + param);
        }

        if (editor == null)
        {
            com.sd.lib.log.FLogger.get(EditSDKLogger.class).severe("setVideoPath failed video info is null");
            return null;
        }

        // The info is copied field by field into a new object, so later changes to the caller's
        // argument do not reach the stored info.
        videoInfo = new TencentVideoInfo();
        videoInfo.bitrate = editor.bitrate;
        videoInfo.duration = editor.duration;
        videoInfo.width = editor.width;
        videoInfo.height = editor.height;
        videoInfo.fileSize = editor.fileSize;
        videoInfo.fps = editor.fps;

        this.videoPath = videoPath;

        // The process state is reset to None before the mode changes, so a later prepare() sets
        // the thumbnail parameters again for the new file.
        setMaxDuration(editor.duration);
        setProcessState(ProcessState.None);
        setMode(Mode.Video);
        editer.setVideoPath(videoPath);

        // The thumbnails take the video's size, for example 720 by 1280 for a 720x1280 source.
        getVideoInfo().width = editor.width;
        getVideoInfo().height = editor.height;

        return videoInfo;
    }

    @Override
    public void setThumbnails(List<Bitmap> frameList, int durationMs)
    {
        com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("setPictureList list:" + frameList);
        // A non-empty list switches to Picture mode. A null or empty list leaves Picture mode for
        // None. In every case the list and the duration are passed on to the editor.
        if (frameList == null || frameList.isEmpty())
        {
            if (mode == Mode.Picture)
            {
                setMode(Mode.None);
            }
        } else
        {
            setMode(Mode.Picture);
        }
        editer.setPictureList(frameList, durationMs);
    }

    @Override
    public void removePart(int transition)
    {
        // Only valid after a picture list has been set, that is, in Picture mode. Otherwise it
        // throws a RuntimeException.
        if (this.mode != Mode.Picture)
        {
            throw new RuntimeException("setPictureList before this");
        }
        com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("setPictureTransition:" + transition);
        // The int is passed to setPictureTransition, and the value that call returns becomes the
        // new maxDuration.
        setMaxDuration(editer.setPictureTransition(transition));
    }

    @Override
    public void setCutRange(Long startTimeMs, Long endTimeMs)
    {
        com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("setCutFromTime start:" + startTimeMs + " end:" + endTimeMs);
        // The range is only stored here. play(), extractFrameSequence and compressTo read it
        // later.
        cutStartTime = startTimeMs;
        cutEndTime = endTimeMs;
    }

    @Override
    public void addSpeedSegment(SpeedSegment segment)
    {
        // The single segment replaces any earlier speed list instead of being appended to it.
        // Passing null clears the list.
        if (segment == null)
        {
            setSpeedSegments(null);
        } else
        {
            List<SpeedSegment> list = new ArrayList<>(1);
            list.add(segment);
            setSpeedSegments(list);
        }
    }

    @Override
    public void setSpeedSegments(List<SpeedSegment> list)
    {
        // If no editor exists yet, one is created from the global context, so speed settings can
        // be applied before attachContext.
        if (editer == null)
        {
            attachContext(com.sd.lib.context.FContext.get());
        }

        // A null or empty list clears all speed changes in the editor.
        if (list == null || list.isEmpty())
        {
            editer.setSpeedList(null);
        } else
        {
            StringBuilder sb = new StringBuilder("setVideoSpeed list:");
            List<TXVideoEditConstants.TXSpeed> tcSpeedList = new ArrayList<>(list.size());
            for (SpeedSegment item : list)
            {
                TXVideoEditConstants.TXSpeed txSpeed = new TXVideoEditConstants.TXSpeed();
                tcSpeedList.add(txSpeed);
                // The speed values map to levels 0 to 4: Slowest is 0, Slow 1, Normal 2, Fast 3
                // and Fastest 4. A speed outside these cases leaves speedLevel at its default.
                switch (item.speed)
                {
                    case Slowest:
                        txSpeed.speedLevel = 0;
                        break;
                    case Slow:
                        txSpeed.speedLevel = 1;
                        break;
                    case Normal:
                        txSpeed.speedLevel = 2;
                        break;
                    case Fast:
                        txSpeed.speedLevel = 3;
                        break;
                    case Fastest:
                        txSpeed.speedLevel = 4;
                        break;
                }
                txSpeed.startTime = item.startTime;
                txSpeed.endTime = item.endTime;

                sb.append("speed:");
                sb.append(item.speed);
                sb.append(" ");
                sb.append("startTime:");
                sb.append(item.startTime);
                sb.append(" ");
                sb.append("endTime:");
                sb.append(item.endTime);
                sb.append("\r\n");
            }
            editer.setSpeedList(tcSpeedList);
        }
    }

    @Override
    public void setRenderMode(RenderMode renderMode)
    {
        com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("setRenderMode:" + renderMode);
        // Fit selects the fill-edge mode and Fill selects the fill-screen mode. Other values leave
        // the current mode unchanged.
        switch (renderMode)
        {
            case Fit: // 适应
                getPreviewParam().renderMode = TXVideoEditConstants.PREVIEW_RENDER_MODE_FILL_EDGE;
                break;
            case Fill: // 填充
                getPreviewParam().renderMode = TXVideoEditConstants.PREVIEW_RENDER_MODE_FILL_SCREEN;
                break;
        }
    }

    @Override
    public void prepare()
    {
        // Only video sources are prepared. In Picture or None mode the call does nothing.
        if (this.mode != Mode.Video)
        {
            return;
        }
        // Preparation runs from None or Fail. After a success, further calls do nothing until
        // swapEditor resets the state to None.
        if (processState == ProcessState.None || processState == ProcessState.Fail)
        {
            int width = getVideoInfo().width;
            int height = getVideoInfo().height;
            int count = getVideoInfo().count;
            // A missing size falls back to the screen size and a missing count to 1. For example,
            // width 0, height 1280 and count 0 become screen width, 1280 and 1.
            if (width <= 0)
            {
                width = com.sd.lib.utils.context.FResUtil.getScreenWidth();
            }
            if (height <= 0)
            {
                height = com.sd.lib.utils.context.FResUtil.getScreenHeight();
            }
            if (count <= 0)
            {
                count = 1;
            }
            TXVideoEditConstants.TXThumbnail thumbnail = new TXVideoEditConstants.TXThumbnail();
            thumbnail.count = count;
            thumbnail.width = width;
            thumbnail.height = height;
            editer.setThumbnail(thumbnail); // 设置获取缩略图的参数
            editer.setThumbnailListener(thumbnailListener); // 设置获取缩略图的监听器
            // This completes right away: the state becomes Success and onStart is sent without
            // waiting for the editor.
            setProcessState(ProcessState.Success);
            getProcessListener().onStart();
        }
    }

    // ======================================================= 实现 =======================================================
    @Override
    public String getOutputPath()
    {
        // Returns the tag given to the constructor.
        return tag;
    }

    @Override
    public Mode getMode()
    {
        return mode;
    }

    @Override
    public String getSourcePath()
    {
        return videoPath;
    }

    @Override
    public TencentVideoInfo getEditor()
    {
        return videoInfo;
    }

    @Override
    public long getStartTime()
    {
        // Returns maxDuration, the full length of the source.
        return maxDuration;
    }

    @Override
    public long getEndTime()
    {
        // Returns the cut start if one is set, or 0 otherwise. play() and extractFrameSequence use
        // this as their start time.
        if (cutStartTime != null)
        {
            return cutStartTime;
        }
        return 0;
    }

    @Override
    public long getDuration()
    {
        // Returns the cut end if one is set, or maxDuration otherwise. For example, with no cut
        // and maxDuration 15000, play() runs from 0 to 15000.
        if (cutEndTime != null)
        {
            return cutEndTime;
        }
        return maxDuration;
    }

    @Override
    public ProcessState getProcessState()
    {
        return processState;
    }

    @Override
    public PlayState getPlayState()
    {
        return playState;
    }

    @Override
    public Bitmap getCoverBitmap()
    {
        TXVideoEditConstants.TXPreviewParam previewParam = this.previewParam;
        // Returns the current frame of the first TextureView found directly inside the preview
        // container. It returns null when there is no container or no TextureView.
        if (previewParam != null && previewParam.videoView != null)
        {
            ViewGroup layoutVideo = previewParam.videoView;
            final int childCount = layoutVideo.getChildCount();
            for (int i = 0; i < childCount; i++)
            {
                View view = layoutVideo.getChildAt(i);
                if (view instanceof TextureView)
                {
                    com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("getCurrentBitmap");
                    return ((TextureView) view).getBitmap();
                }
            }
        }
        return null;
    }

    @Override
    public ThumbnailProvider getThumbnailProvider()
    {
        // The loader is created once and then reused, so every provider returned shares the same
        // loading flag.
        if (thumbnailLoader == null)
        {
            thumbnailLoader = new ThumbnailLoader();
        }
        return thumbnailLoader;
    }

    @Override
    public VideoInfo getVideoInfo()
    {
        // Created on first use so that prepare and swapEditor can always write to it.
        if (outputSize == null)
        {
            outputSize = new VideoInfo();
        }
        return outputSize;
    }

    @Override
    public Bitmap getCurrentFrame()
    {
        // This is the index 0 bitmap from the thumbnailListener, or null before any thumbnail has
        // arrived.
        return firstThumbnail;
    }

    @Override
    public BgmController getBgmController()
    {
        return playerController;
    }

    @Override
    public void setCoverBitmap(Bitmap bitmap)
    {
        com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("setBeautyFilter: " + bitmap);
        // The bitmap is passed to the editor's setFilter.
        editer.setFilter(bitmap);
    }

    @Override
    public void setOutputFrameRate(int progress)
    {
        com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("setBeautyFilterProgress: " + progress);
        // The 0 to 100 value is scaled for setSpecialRatio; for example, 50 becomes 0.5.
        editer.setSpecialRatio(progress / 100f);
    }

    @Override
    public void setWatermark(Bitmap leftBitmap, int leftIntensity, Bitmap rightBitmap, int rightIntensity, float leftRatio)
    {
        // Both intensities are divided by 100 (for example 80 becomes 0.8), and leftRatio is
        // passed through unchanged.
        editer.setFilter(leftBitmap, leftIntensity / 100f, rightBitmap, rightIntensity / 100f, leftRatio);
    }

    @Override
    public void setRotation(int progress)
    {
        com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("setVideoVolume: " + progress);
        // The value is applied as the video volume on a 0 to 1 scale (for example 100 becomes 1.0)
        // and stored so the BGM controller can reapply it.
        editer.setVideoVolume(progress / 100f);
        volume = progress;
    }

    @Override
    public int getVolume()
    {
        return volume;
    }

    @Override
    public void setLooping(boolean bool)
    {
        // This only takes effect when a preview finishes: onPreviewFinished restarts the playback
        // if the flag is set.
        loopPlay = bool;
        com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("setLoopPlay: " + bool);
    }

    @Override
    public void play()
    {
        // Plays the cut range, or the whole source if no cut is set. For example, with a cut of
        // 2000 to 8000, playback runs from 2000 to 8000.
        setTrimRange(getEndTime(), getDuration());
    }

    @Override
    public void setTrimRange(long startTime, long endTime)
    {
        // Does nothing when no source is loaded, and does nothing unless the state is Idle, so a
        // second call while playing has no effect.
        if (mode == null || mode == Mode.None)
        {
            return;
        }

        if (playState == PlayState.Idle)
        {
            com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("startPlay start:" + startTime + " end:" + endTime + " mode:" + mode);
            // The range is saved so that restartPlay, used by looping and by setPreviewView, can
            // replay it.
            startPlayTime = startTime;
            endPlayTime = endTime;
            editer.setVideoBitrate(3600);
            // The preview parameters, including the container view and render mode, are applied
            // again on every start.
            editer.initWithPreview(previewParam);
            editer.startPlayFromTime(startTime, endTime);
            setPlayState(PlayState.Playing);
        }
    }

    private void restartPlay()
    {
        setTrimRange(startPlayTime, endPlayTime);
    }

    @Override
    public void pause()
    {
        // Only moves from Playing to Paused. In any other state the call does nothing.
        if (playState == PlayState.Playing)
        {
            com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("pausePlay");
            editer.pausePlay();
            setPlayState(PlayState.Paused);
        }
    }

    @Override
    public void stop()
    {
        // Resumes only from Paused and returns the state to Playing. In any other state the call
        // does nothing.
        if (playState == PlayState.Paused)
        {
            com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("resumePlay");
            editer.resumePlay();
            setPlayState(PlayState.Playing);
        }
    }

    @Override
    public void release()
    {
        // Stops the editor preview from Playing or Paused and returns to Idle. From Idle the call
        // does nothing.
        if (playState != PlayState.Idle)
        {
            com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("stopPlay");
            editer.stopPlay();
            setPlayState(PlayState.Idle);
        }
    }

    @Override
    public void seekTo(long startTime)
    {
        previewAtTime(startTime);
        com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("seek time:" + startTime);
    }

    @Override
    public void setDuration(long endTime)
    {
        // Only runs while paused or idle. During playback the call returns without seeking.
        if (playState != PlayState.Paused && playState != PlayState.Idle)
        {
            return;
        }

        com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("seekFix time:" + endTime);
        boolean buff = false;
        // Previews 30 frames on one side of the target before settling on the target itself. For
        // example, target 1000 with maxDuration 5000 previews 1030 down to 1001, then 1000. Target
        // 4990 previews 4960 up to 4989, then 4990.
        if ((endTime + 30) <= maxDuration)
        {
            buff = true;
        }

        // 先在目标时间附近逐帧预览,最后再定位到目标时间
        for (long i = 30; i > 0; i--)
        {
            long t;
            if (buff)
            {
                t = endTime + i;
            } else
            {
                t = endTime - i;
            }
            previewAtTime(t);
        }
        previewAtTime(endTime);
    }

    /**
     * @param ms 毫秒
     */
    private void previewAtTime(long ms)
    {
        editer.previewAtTime(ms);
    }

    @Override
    public void compressTo(VideoCompression videoCompression, String outputPath)
    {
        if (videoCompression == null)
        {
            throw new IllegalArgumentException("compression is null");
        }
        if (TextUtils.isEmpty(outputPath))
        {
            throw new IllegalArgumentException("outputPath is empty");
        }
        com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("generateVideo compression:" + videoCompression + " outputPath:" + outputPath);

        // 360P maps to 0, 480P to 1 and 540P to 2. Any other compression keeps the default of 3.
        int resolution = 3;
        switch (videoCompression)
        {
            case Video360P:
                resolution = 0;
                break;
            case Video480P:
                resolution = 1;
                break;
            case Video540P:
                resolution = 2;
                break;
            default:
                break;
        }

        // The cut is applied only when both ends are set. With only one end set, the whole source
        // is generated.
        if (cutStartTime != null && cutEndTime != null)
        {
            editer.setCutFromTime(cutStartTime, cutEndTime);
        }
        editer.generateVideo(resolution, outputPath);
    }

    @Override
    public void save()
    {
        if (editer != null)
        {
            // Cancels the current editor operation. A Processing state then returns to None so
            // that prepare can run again.
            editer.cancel();
            com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("cancel");
            if (processState == ProcessState.Processing)
            {
                setProcessState(ProcessState.None);
            }
        }
    }

    @Override
    public void cancel()
    {
        if (editer == null)
        {
            return;
        }
        com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("TCEditVideoSDK destroy: " + this);
        // A pending delayed reset is removed and the loading flag is cleared, so no thumbnail
        // state survives the teardown.
        loadingDelay.removeDelay();
        setLoadingThumbnail(false);
        release();
        // Listeners are detached before the editor is released, so no callbacks arrive after
        // teardown.
        editer.setVideoProcessListener(null);
        editer.setThumbnailListener(null);
        editer.release();
        // editer is set to null so that attachContext can build a new editor. previewParam is
        // dropped, so the next call to getPreviewParam recreates it with the default render mode.
        editer = null;
        previewParam = null;
        setProcessState(ProcessState.None);
        // The mode is assigned directly rather than through setMode, because setMode calls into
        // the editor, which is now null.
        mode = Mode.None;
    }

    private void setProcessState(ProcessState processState)
    {
        // Listeners are notified only when the value actually changes. Setting the same state
        // twice sends no event.
        if (this.processState != processState)
        {
            this.processState = processState;
            com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("setProcessState: " + processState);
            getProcessStateListener().onProcessStateChanged(this.processState);
        }
    }

    private void setPlayState(PlayState playState)
    {
        // As with the process state, a play state listener hears only real changes.
        if (this.playState != playState)
        {
            this.playState = playState;
            com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("setPlayState: " + playState);
            getPlayStateListener().onPlayStateChanged(this.playState);
        }
    }

    public void setLoadingThumbnail(boolean loadingThumbnail)
    {
        if (this.loadingThumbnail != loadingThumbnail)
        {
            // Starting a load cancels any pending delayed reset, so a timer from an earlier
            // request cannot clear the flag of the new one.
            if (loadingThumbnail)
            {
                loadingDelay.removeDelay();
            }
            this.loadingThumbnail = loadingThumbnail;
            com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("setLoadingThumbnail: " + loadingThumbnail);
        }
    }

    private OnProcessStateListener getProcessStateListener()
    {
        // A new proxy is built on every call, and nothing is cached. Each of these getters ties
        // its interface to this instance's tag in the same way.
        OnProcessStateListener listener = new com.sd.lib.stream.FStream.ProxyBuilder()
                .setTag(tag)
                .build(OnProcessStateListener.class);
        return listener;
    }

    private OnPlayStateListener getPlayStateListener()
    {
        OnPlayStateListener listener = new com.sd.lib.stream.FStream.ProxyBuilder()
                .setTag(tag)
                .build(OnPlayStateListener.class);
        return listener;
    }

    private OnCompressListener getProcessListener()
    {
        OnCompressListener listener = new com.sd.lib.stream.FStream.ProxyBuilder()
                .setTag(tag)
                .build(OnCompressListener.class);
        return listener;
    }

    private OnPlayListener getPreviewListener()
    {
        OnPlayListener listener = new com.sd.lib.stream.FStream.ProxyBuilder()
                .setTag(tag)
                .build(OnPlayListener.class);
        return listener;
    }

    private OnSaveListener getGenerateListener()
    {
        OnSaveListener listener = new com.sd.lib.stream.FStream.ProxyBuilder()
                .setTag(tag)
                .build(OnSaveListener.class);
        return listener;
    }

    public OnThumbnailListener getThumbnailListener()
    {
        OnThumbnailListener listener = new com.sd.lib.stream.FStream.ProxyBuilder()
                .setTag(tag)
                .build(OnThumbnailListener.class);
        return listener;
    }

    /**
     * Frame requests are served from the shared editor. While loadingThumbnail is true, new
     * requests are ignored.
     */
    private class ThumbnailLoader implements ThumbnailProvider
    {

        @Override
        public boolean isReady()
        {
            // Returns true while a request is in flight.
            return loadingThumbnail;
        }

        @Override
        public void extractFrames(final int count, final int width, final int height, final ThumbnailCallback callback)
        {
            // Requests are dropped without a callback if the count or size is not positive, the
            // callback is null, or another load is running.
            if (count <= 0)
            {
                return;
            }
            if (width <= 0 || height <= 0)
            {
                return;
            }
            if (callback == null)
            {
                return;
            }
            if (loadingThumbnail)
            {
                return;
            }

            // A random id is logged with each request and its frames, so log lines from different
            // requests can be told apart.
            final String uuid = UUID.randomUUID().toString();

            com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("ThumbnailLoader loadCount----- count:" + count + " width: " + width + " height:" + height + " " + uuid);
            setLoadingThumbnail(true);

            editer.getThumbnail(count, width, height, false, new TXVideoEditer.TXThumbnailListener()
            {

                // Bitmaps are collected on the main thread in the order their posted runnables
                // run.
                private List<Bitmap> bitmaps = new ArrayList<>(count);

                @Override
                public void onThumbnail(final int index, final long timeMs, final Bitmap bitmap) {
                    com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("ThumbnailLoader loadCount finish index:" + index + " time: " + timeMs + " " + uuid);
                    mainHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            bitmaps.add(bitmap);
                            callback.onThumbnail(index, timeMs, bitmap);
                            // The full list is delivered when the frame with index count-1
                            // arrives; with count 10, that is index 9. The flag is then reset by
                            // loadingDelay 500 ms later.
                            if (index == count - 1)
                            {
                                loadingDelay.runDelay(500);
                                callback.onThumbnails(bitmaps);
                            }
                        }
                    });
                }

            });
        }

        @Override
        public void extractFrameAt(long time, int width, int height, ThumbnailCallback callback)
        {
            // Negative times are ignored. Any other time is wrapped as a one-element list, which
            // goes through the same checks as extractFramesAt.
            if (time < 0)
            {
                return;
            }

            List<Long> list = new ArrayList<>(1);
            list.add(time);
            extractFramesAt(list, width, height, callback);
        }

        @Override
        public void extractFrameSequence(int count, int width, int height, ThumbnailCallback callback)
        {
            if (count <= 0)
            {
                return;
            }

            // Spaces count frames evenly over the play range using integer division. For example,
            // start 0, end 10000 and count 3 give a span of 3333 and times 0, 3333 and 6666.
            long startTime = getEndTime();
            long endTime = getDuration();
            long timeSpan = (endTime - startTime) / count;

            List<Long> list = new ArrayList<>(count);
            for (int i = 0; i < count; i++)
            {
                list.add(i * timeSpan + startTime);
            }

            com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("ThumbnailLoader loadTimeCount----- startTime:" + startTime + " endTime:" + endTime + " timeSpan:" + timeSpan + " count:" + count);
            extractFramesAt(list, width, height, callback);
        }

        @Override
        public void extractFramesAt(List<Long> timeList, int width, int height, final ThumbnailCallback callback)
        {
            if (timeList == null || timeList.isEmpty())
            {
                return;
            }
            if (width <= 0 || height <= 0)
            {
                return;
            }
            if (callback == null)
            {
                return;
            }
            // Only one request runs at a time. Calls made while a request is in flight are dropped
            // without calling back.
            if (loadingThumbnail)
            {
                return;
            }

            final String uuid = UUID.randomUUID().toString();

            com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("ThumbnailLoader loadTime----- time:" + timeList + " width: " + width + " height:" + height + " " + uuid);

            final int count = timeList.size();
            setLoadingThumbnail(true);
            editer.getThumbnail(timeList, width, height, true, new TXVideoEditer.TXThumbnailListener()
            {

                private List<Bitmap> bitmaps = new ArrayList<>(count);

                @Override
                public void onThumbnail(final int index, final long timeMs, final Bitmap bitmap) {
                    com.sd.lib.log.FLogger.get(EditSDKLogger.class).info("ThumbnailLoader loadTime finish index:" + index + " time: " + timeMs + " " + uuid);
                    mainHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            bitmaps.add(bitmap);
                            callback.onThumbnail(index, timeMs, bitmap);
                            // On the last index the list is delivered and the flag is cleared
                            // right away, and the delayed reset is also scheduled.
                            if (index == count - 1)
                            {
                                loadingDelay.runDelay(500);
                                callback.onThumbnails(bitmaps);
                                setLoadingThumbnail(false);
                            }
                        }
                    });
                }

            });
        }

        @Override
        public void release() {}
    }
}
