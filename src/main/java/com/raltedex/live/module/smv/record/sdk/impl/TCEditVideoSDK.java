/*
 * Wraps a TXVideoEditer behind IEditVideoSDK to preview, thumbnail and export either one local
 * video or a picture slideshow. init creates the editer and must run first, because nearly every
 * other method dereferences mEditer directly; destroy releases it and resets mode, path and
 * process state. Three fields carry the state: mMode (None, Video, Picture), mProcessState and
 * mPlayState. Each real change of process or play state is announced through a callback proxy
 * tagged with mTag. The editer's listeners feed play progress, end of preview with optional
 * looping, thumbnails and export results back into these states, and thumbnail results are posted
 * to the main thread through mHandler.
 */
package com.raltedex.live.module.smv.record.sdk.impl;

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
import com.raltedex.live.module.livesdk.tencent.common.TCLocalVideoInfo;
import com.raltedex.live.module.log.EditSDKLogger;
import com.raltedex.live.module.smv.record.sdk.IEditBGM;
import com.raltedex.live.module.smv.record.sdk.IEditVideoSDK;
import com.raltedex.live.module.smv.record.sdk.IVideoThumbnailLoader;
import com.sd.lib.context.FContext;
import com.sd.lib.log.FLogger;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.extend.FDelayTask;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Each instance is identified by mTag, which is also the tag given to every callback proxy it
 * builds, so events from several instances stay apart.
 */
public class TCEditVideoSDK implements IEditVideoSDK
{
    private final String mTag;

    private String mVideoPath;
    private TCLocalVideoInfo mVideoInfo;
    /**
     * Length of the current source: the video duration in Video mode, or the value returned by
     * setPictureTransition in Picture mode; getEndTime falls back to it when no cut end is set.
     */
    private long mMaxDuration;
    /**
     * Both cut bounds may be null, meaning no cut. getStartTime then reports 0 and getEndTime
     * reports mMaxDuration, and generateVideo hands a cut to the editer only when both are
     * non-null.
     */
    private Long mCutStartTime;
    private Long mCutEndTime;
    /**
     * Range of the last preview started from Idle, kept so restorePlay can start the same range
     * again after a stop, on a view swap or when looping.
     */
    private long mPlayStartTime;
    private long mPlayEndTime;

    /**
     * Lets the thumbnail loader run one getThumbnail request at a time. It is set when a request
     * starts and cleared directly or later by mIsLoadingThumbnailFalseTask.
     */
    private boolean mIsLoadingThumbnail;

    private TXVideoEditer mEditer;
    /**
     * Created lazily by getPreviewParam and passed to initWithPreview on every start from Idle, so
     * view and render-mode changes take effect on the next start; destroy sets it back to null.
     */
    private TXVideoEditConstants.TXPreviewParam mPreviewParam;

    private IEditVideoSDK.Mode mMode = IEditVideoSDK.Mode.None;
    private ProcessState mProcessState = ProcessState.None;
    private PlayState mPlayState = PlayState.Idle;
    private boolean mLoopPlay = false;
    /**
     * Raw value last given to setVideoVolume (100 becomes 1.0 for the editer), kept so it can be
     * sent again after a BGM path change.
     */
    private int mVideoVolume;
    private ProcessThumbnailConfig mProcessThumbnailConfig;
    private IVideoThumbnailLoader mThumbnailLoader;
    /**
     * First thumbnail (index 0) delivered to mThumbnailListener after processVideo has registered
     * it.
     */
    private Bitmap mThumbnailBitmap;
    private IEditBGM mEditBGM;

    /**
     * Bound to the main looper, so every thumbnail callback this class posts runs on the main
     * thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public TCEditVideoSDK(String tag)
    {
        FLogger.get(EditSDKLogger.class).info("TCEditVideoSDK create tag:" + tag + " " + this);
        mTag = tag;
    }

    @Override
    public void init(Context context)
    {
        // A second init while an editer exists does nothing, so listeners and defaults are set
        // once per editer; after destroy, init builds a new one.
        if (mEditer != null)
        {
            return;
        }

        FLogger.get(EditSDKLogger.class).info("TCEditVideoSDK init context: " + context + " " + this);
        // Passes the application context rather than the caller's context to the editer.
        mEditer = new TXVideoEditer(context.getApplicationContext());
        mEditer.setTXVideoPreviewListener(mVideoPreviewListener);
        mEditer.setVideoGenerateListener(mVideoGenerateListener);
        // Must come after the editer exists because setVideoVolume calls into it; 100 gives the
        // editer a volume of 1.0.
        setVideoVolume(100);

        // After the superclass stores a new BGM path, the stored mVideoVolume is sent to the
        // editer again, so the video track keeps the volume last chosen.
        mEditBGM = new TCEditBGM(mEditer, this)
        {
            @Override
            public void setBGMPath(String path)
            {
                super.setBGMPath(path);
                TCEditVideoSDK.this.setVideoVolume(TCEditVideoSDK.this.mVideoVolume);
            }
        };
        // Defaults for background music: loop it, start it at video time 0 and give it volume 50.
        mEditBGM.setBGMLoop(true);
        mEditBGM.setBGMAtVideoTime(0);
        mEditBGM.setBGMVolume(50);

        // Fit maps to FILL_EDGE, the same mode getPreviewParam already uses for a fresh param.
        setRenderMode(RenderMode.Fit);
    }

    private TXVideoEditConstants.TXPreviewParam getPreviewParam()
    {
        // Lazy creation means a view or render mode set before the first start is kept in the same
        // object that startPlay later reads.
        if (mPreviewParam == null)
        {
            mPreviewParam = new TXVideoEditConstants.TXPreviewParam();
            mPreviewParam.renderMode = TXVideoEditConstants.PREVIEW_RENDER_MODE_FILL_EDGE;
        }
        return mPreviewParam;
    }

    @Override
    public void setVideoView(View view)
    {
        // Captured before stopPlay moves the state to Idle, because the Paused case is restored
        // from this snapshot.
        final PlayState playState = mPlayState;
        FLogger.get(EditSDKLogger.class).info("setVideoView start:" + view + " playState:" + playState);

        // When idle, storing the view is enough, since the next startPlay initialises the preview
        // with it.
        if (playState == PlayState.Idle)
        {
            getPreviewParam().videoView = (FrameLayout) view;
        } else
        {
            // While playing or paused, the editer is still bound to the old view, so playback is
            // stopped, the view swapped and the last range restarted; restorePlay restarts from
            // mPlayStartTime, not from the current position. A paused preview is then paused
            // again.
            stopPlay();
            getPreviewParam().videoView = (FrameLayout) view;
            restorePlay();

            if (playState == PlayState.Paused)
            {
                pausePlay();
            }
        }

        FLogger.get(EditSDKLogger.class).info("setVideoView end:" + view + " playState:" + mPlayState);
    }

    private void setMode(IEditVideoSDK.Mode mode)
    {
        // A null mode throws NullPointerException; passing the current mode changes nothing.
        if (mode == null)
        {
            throw new NullPointerException("mode is null");
        }

        if (mMode != mode)
        {
            FLogger.get(EditSDKLogger.class).info("setMode:" + mode);
            mMode = mode;
            // Any real mode change stops playback first, so the editer is never playing a source
            // from the old mode.
            stopPlay();

            // Leaving Video mode drops the video path both here and in the editer, which needs an
            // initialised mEditer.
            if (mMode != IEditVideoSDK.Mode.Video)
            {
                mVideoPath = null;
                mEditer.setVideoPath(null);
            }
        }
    }

    private void setMaxDuration(long duration)
    {
        mMaxDuration = duration;
        FLogger.get(EditSDKLogger.class).info("setMaxDuration:" + duration);
    }

    @Override
    public TCLocalVideoInfo setVideoPath(String path, TCLocalVideoInfo videoInfo)
    {
        FLogger.get(EditSDKLogger.class).info("setVideoPath path:" + path + " info:" + videoInfo);

        // The source cannot be swapped while processing; this throws a RuntimeException instead.
        if (mProcessState == ProcessState.Processing)
        {
            throw new RuntimeException("video is processing");
        }

        // An empty path clears the path and stops playback. The mode falls back to None only when
        // it was Video, so a picture slideshow set earlier stays active.
        if (TextUtils.isEmpty(path))
        {
            mVideoPath = null;
            stopPlay();
            if (mMode == IEditVideoSDK.Mode.Video)
            {
                setMode(IEditVideoSDK.Mode.None);
            }
            return null;
        }

        // Passing the current path again returns the stored info without reloading, and the
        // videoInfo argument is then ignored.
        if (path.equals(mVideoPath))
        {
            return mVideoInfo;
        }

        // Without caller info, the metadata is read from the file; wh adds width and height to the
        // log only when that read succeeded.
        if (videoInfo == null)
        {
            videoInfo = TCLocalVideoInfo.from(path);
            final String wh = (videoInfo == null) ? "" : " width:" + videoInfo.width + " height:" + videoInfo.height;
            FLogger.get(EditSDKLogger.class).info("setVideoPath path:" + path + " loadInfo:" + videoInfo + wh);
        }

        // When no info can be had, this returns null and leaves the previous path, info and mode
        // untouched.
        if (videoInfo == null)
        {
            FLogger.get(EditSDKLogger.class).severe("setVideoPath failed video info is null");
            return null;
        }

        // Copies the six listed fields into a fresh object instead of keeping the caller's
        // instance as mVideoInfo.
        mVideoInfo = new TCLocalVideoInfo();
        mVideoInfo.coverImage = videoInfo.coverImage;
        mVideoInfo.duration = videoInfo.duration;
        mVideoInfo.width = videoInfo.width;
        mVideoInfo.height = videoInfo.height;
        mVideoInfo.fps = videoInfo.fps;
        mVideoInfo.audioSampleRate = videoInfo.audioSampleRate;

        mVideoPath = path;
        setMaxDuration(videoInfo.duration);
        // Resetting to None makes processVideo treat the new video as unprocessed.
        setProcessState(ProcessState.None);
        // mVideoPath is assigned before setMode, and Video mode does not clear the path; a switch
        // from Picture mode still stops playback here.
        setMode(IEditVideoSDK.Mode.Video);
        mEditer.setVideoPath(path);

        // Thumbnails from processVideo default to the video's own size unless the caller later
        // changes the config.
        getProcessThumbnailConfig().width = videoInfo.width;
        getProcessThumbnailConfig().height = videoInfo.height;

        return mVideoInfo;
    }

    @Override
    public void setPictureList(List<Bitmap> listBitmap, int defaultDuration)
    {
        FLogger.get(EditSDKLogger.class).info("setPictureList list:" + listBitmap);
        // A null or empty list ends Picture mode only if it is the current mode; a non-empty list
        // switches to Picture, which stops playback and clears any video path.
        if (listBitmap == null || listBitmap.isEmpty())
        {
            if (mMode == IEditVideoSDK.Mode.Picture)
            {
                setMode(IEditVideoSDK.Mode.None);
            }
        } else
        {
            setMode(IEditVideoSDK.Mode.Picture);
        }

        // The list goes to the editer even when null or empty.
        mEditer.setPictureList(listBitmap, defaultDuration);
    }

    @Override
    public void setPictureTransition(int type)
    {
        // Throws unless setPictureList has already put the instance in Picture mode.
        if (mMode != IEditVideoSDK.Mode.Picture)
        {
            throw new RuntimeException("setPictureList before this");
        }

        FLogger.get(EditSDKLogger.class).info("setPictureTransition:" + type);
        // The duration the editer returns for this transition becomes mMaxDuration, and so the
        // default end of playback and thumbnails.
        final long duration = mEditer.setPictureTransition(type);
        setMaxDuration(duration);
    }

    @Override
    public void setCutFromTime(Long startTimeMills, Long endTimeMills)
    {
        FLogger.get(EditSDKLogger.class).info("setCutFromTime start:" + startTimeMills + " end:" + endTimeMills);
        // Only stored here: preview and thumbnail ranges read it through getStartTime and
        // getEndTime, and generateVideo passes it to the editer.
        mCutStartTime = startTimeMills;
        mCutEndTime = endTimeMills;
    }

    @Override
    public void setVideoSpeed(VideoSpeedSpan span)
    {
        // A single span is wrapped in a one-item list; null clears all speed spans.
        if (span == null)
        {
            setVideoSpeed((List<VideoSpeedSpan>) null);
        } else
        {
            List<VideoSpeedSpan> list = new ArrayList<>(1);
            list.add(span);
            setVideoSpeed(list);
        }
    }

    @Override
    public void setVideoSpeed(List<VideoSpeedSpan> listSpan)
    {
        // The only method that initialises itself when called before init, using the context from
        // FContext.
        if (mEditer == null)
        {
            init(FContext.get());
        }

        // A null or empty list removes every speed span from the editer.
        if (listSpan == null || listSpan.isEmpty())
        {
            mEditer.setSpeedList(null);
            return;
        }

        final StringBuilder sb = new StringBuilder();
        sb.append("setVideoSpeed list:");

        final List<TXVideoEditConstants.TXSpeed> speedList = new ArrayList<>(listSpan.size());
        for (VideoSpeedSpan span : listSpan)
        {
            TXVideoEditConstants.TXSpeed speed = new TXVideoEditConstants.TXSpeed();
            speedList.add(speed);

            // Maps the five speed names to editer levels 0 to 4, from Slowest to Fastest; for
            // example Normal becomes level 2.
            switch (span.speed)
            {
                case Slowest:
                    speed.speedLevel = 0;
                    break;
                case Slow:
                    speed.speedLevel = 1;
                    break;
                case Normal:
                    speed.speedLevel = 2;
                    break;
                case Fast:
                    speed.speedLevel = 3;
                    break;
                case Fastest:
                    speed.speedLevel = 4;
                    break;
            }
            // Span times are passed on unchanged.
            speed.startTime = span.startTime;
            speed.endTime = span.endTime;

            sb.append("speed:");
            sb.append(span.speed);
            sb.append(" startTime:");
            sb.append(span.startTime);
            sb.append(" endTime:");
            sb.append(span.endTime);
            sb.append("\r\n");
        }

        mEditer.setSpeedList(speedList);
    }

    @Override
    public void setRenderMode(RenderMode renderMode)
    {
        FLogger.get(EditSDKLogger.class).info("setRenderMode:" + renderMode);

        // renderMode must not be null, since a switch on a null enum throws NullPointerException.
        // Only the preview param changes, so the new mode applies at the next start from Idle.
        switch (renderMode)
        {
            case Fit:
                getPreviewParam().renderMode = TXVideoEditConstants.PREVIEW_RENDER_MODE_FILL_EDGE;
                break;
            case Fill:
                getPreviewParam().renderMode = TXVideoEditConstants.PREVIEW_RENDER_MODE_FILL_SCREEN;
                break;
        }
    }

    @Override
    public void processVideo()
    {
        // Outside Video mode this returns without any state change or callback.
        if (mMode != IEditVideoSDK.Mode.Video)
        {
            return;
        }

        // Runs only from None or Fail; after Success a second call does nothing until setVideoPath
        // resets the state to None.
        if (mProcessState == ProcessState.None || mProcessState == ProcessState.Fail)
        {
            int width = getProcessThumbnailConfig().width;
            int height = getProcessThumbnailConfig().height;
            int count = getProcessThumbnailConfig().count;

            // Zero or negative config values fall back: width 0, height 1280 and count 0 become
            // the screen width, 1280 and 1.
            if (width <= 0)
            {
                width = FResUtil.getScreenWidth();
            }
            if (height <= 0)
            {
                height = FResUtil.getScreenHeight();
            }
            if (count <= 0)
            {
                count = 1;
            }

            final TXVideoEditConstants.TXThumbnail thumbnail = new TXVideoEditConstants.TXThumbnail();
            thumbnail.count = count;
            thumbnail.width = width;
            thumbnail.height = height;

            mEditer.setThumbnail(thumbnail);
            mEditer.setThumbnailListener(mThumbnailListener);

            // The state moves straight to Success and onProcessSuccess fires during this call; the
            // thumbnails arrive later through mThumbnailListener.
            setProcessState(ProcessState.Success);
            getVideoProcessCallback().onProcessSuccess();
        }
    }

    @Override
    public String getTag()
    {
        return mTag;
    }

    @Override
    public IEditVideoSDK.Mode getMode()
    {
        return mMode;
    }

    @Override
    public String getVideoPath()
    {
        return mVideoPath;
    }

    @Override
    public TCLocalVideoInfo getVideoInfo()
    {
        return mVideoInfo;
    }

    @Override
    public long getMaxDuration()
    {
        return mMaxDuration;
    }

    @Override
    public long getStartTime()
    {
        // For example, a cut of (1000, null) with mMaxDuration 15000 gives a range of 1000 to
        // 15000.
        return mCutStartTime != null ? mCutStartTime : 0;
    }

    @Override
    public long getEndTime()
    {
        return mCutEndTime != null ? mCutEndTime : mMaxDuration;
    }

    @Override
    public ProcessState getProcessState()
    {
        return mProcessState;
    }

    @Override
    public PlayState getPlayState()
    {
        return mPlayState;
    }

    @Override
    public Bitmap getCurrentBitmap()
    {
        // Scans only the direct children of the preview view and returns the current frame of the
        // first TextureView; it returns null when there is no view or no such child.
        if (mPreviewParam != null && mPreviewParam.videoView != null)
        {
            final ViewGroup viewGroup = mPreviewParam.videoView;
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++)
            {
                View childView = viewGroup.getChildAt(i);
                if (childView instanceof TextureView)
                {
                    FLogger.get(EditSDKLogger.class).info("getCurrentBitmap");
                    return ((TextureView) childView).getBitmap();
                }
            }
        }

        return null;
    }

    @Override
    public IVideoThumbnailLoader getThumbnailLoader()
    {
        // Created once and reused, so every caller shares the same loader and its
        // mIsLoadingThumbnail guard.
        if (mThumbnailLoader == null)
        {
            mThumbnailLoader = new InternalVideoThumbnailLoader();
        }

        return mThumbnailLoader;
    }

    @Override
    public ProcessThumbnailConfig getProcessThumbnailConfig()
    {
        if (mProcessThumbnailConfig == null)
        {
            mProcessThumbnailConfig = new ProcessThumbnailConfig();
        }

        return mProcessThumbnailConfig;
    }

    @Override
    public Bitmap getThumbnailBitmap()
    {
        return mThumbnailBitmap;
    }

    @Override
    public void setBeautyFilter(Bitmap bitmap)
    {
        FLogger.get(EditSDKLogger.class).info("setBeautyFilter: " + bitmap);
        mEditer.setFilter(bitmap);
    }

    @Override
    public void setBeautyFilterProgress(int progress)
    {
        FLogger.get(EditSDKLogger.class).info("setBeautyFilterProgress: " + progress);
        // The 0 to 100 scale becomes a 0 to 1 ratio, so 50 becomes 0.5.
        mEditer.setSpecialRatio(progress / 100f);
    }

    @Override
    public void setBeautyFilter(Bitmap bitmap, int progress, Bitmap lookupFilterBitmap, int lookupFilterProgress, float beautyProgress)
    {
        // Both filter strengths are divided by 100, while beautyProgress is passed through
        // unscaled.
        mEditer.setFilter(bitmap, progress / 100f, lookupFilterBitmap, lookupFilterProgress / 100f, beautyProgress);
    }

    @Override
    public void setVideoVolume(int progress)
    {
        FLogger.get(EditSDKLogger.class).info("setVideoVolume: " + progress);
        // The editer receives progress / 100f while the field keeps the raw int, so getVideoVolume
        // returns what the caller set.
        mEditer.setVideoVolume(progress / 100f);
        mVideoVolume = progress;
    }

    @Override
    public int getVideoVolume()
    {
        return mVideoVolume;
    }

    @Override
    public IEditBGM getBGM()
    {
        return mEditBGM;
    }

    @Override
    public void setLoopPlay(boolean enable)
    {
        mLoopPlay = enable;
        FLogger.get(EditSDKLogger.class).info("setLoopPlay: " + enable);
    }

    @Override
    public void startPlay()
    {
        // Plays the cut range, or the whole source when no cut is set.
        startPlay(getStartTime(), getEndTime());
    }

    @Override
    public void startPlay(long startTimeMills, long endTimeMills)
    {
        final Mode mode = mMode;
        // With no source mode nothing can play, so this returns without changing state.
        if (mode == null || mode == Mode.None)
        {
            return;
        }

        // Starts only from Idle; calls while Playing or Paused are ignored, so a new range needs
        // stopPlay first.
        if (mPlayState == PlayState.Idle)
        {
            FLogger.get(EditSDKLogger.class).info("startPlay start:" + startTimeMills + " end:" + endTimeMills + " mode:" + mode);

            mPlayStartTime = startTimeMills;
            mPlayEndTime = endTimeMills;

            mEditer.setVideoBitrate(3600);
            // The preview is initialised again on every start, which is how a new view or render
            // mode reaches the editer.
            mEditer.initWithPreview(mPreviewParam);
            mEditer.startPlayFromTime(startTimeMills, endTimeMills);
            setPlayState(PlayState.Playing);
        }
    }

    private void restorePlay()
    {
        // Restarts the range from the last start from Idle, not the cut range at the time of the
        // call.
        startPlay(mPlayStartTime, mPlayEndTime);
    }

    @Override
    public void pausePlay()
    {
        // Only a playing preview can pause, and resumePlay below only leaves Paused, so repeated
        // calls are harmless no-ops.
        if (mPlayState == PlayState.Playing)
        {
            FLogger.get(EditSDKLogger.class).info("pausePlay");
            mEditer.pausePlay();
            setPlayState(PlayState.Paused);
        }
    }

    @Override
    public void resumePlay()
    {
        if (mPlayState == PlayState.Paused)
        {
            FLogger.get(EditSDKLogger.class).info("resumePlay");
            mEditer.resumePlay();
            setPlayState(PlayState.Playing);
        }
    }

    @Override
    public void stopPlay()
    {
        // Stops from Playing or Paused; from Idle it does nothing.
        if (mPlayState != PlayState.Idle)
        {
            FLogger.get(EditSDKLogger.class).info("stopPlay");
            mEditer.stopPlay();
            setPlayState(PlayState.Idle);
        }
    }

    @Override
    public void seek(long time)
    {
        // Seeks directly in any play state.
        seekInternal(time);
        FLogger.get(EditSDKLogger.class).info("seek time:" + time);
    }

    @Override
    public void seekFix(long time)
    {
        // Runs only while paused or idle. It previews the 30 neighbouring times, moving toward the
        // target, and then the target itself. With time 5000 and duration 20000 it shows 5030 down
        // to 5001, then 5000. When time + 30 passes the duration, or no info is set, it shows 4970
        // up to 4999, then 5000.
        if (mPlayState == PlayState.Paused || mPlayState == PlayState.Idle)
        {
            FLogger.get(EditSDKLogger.class).info("seekFix time:" + time);

            // Step through the nearby times first, then seek to the target time
            final int targetRatePerSecond = 30;
            final boolean isAdd = getVideoInfo() != null && time + targetRatePerSecond <= getVideoInfo().duration;
            for (int i = targetRatePerSecond; i > 0; i--)
            {
                if (isAdd)
                {
                    seekInternal(time + i);
                } else
                {
                    seekInternal(time - i);
                }
            }
            seekInternal(time);
        }
    }

    private void seekInternal(long time)
    {
        mEditer.previewAtTime(time);
    }

    @Override
    public void generateVideo(VideoCompression compression, String outputPath)
    {
        // Both arguments are checked before any editer call and throw IllegalArgumentException
        // when missing.
        if (compression == null)
        {
            throw new IllegalArgumentException("compression is null");
        }
        if (TextUtils.isEmpty(outputPath))
        {
            throw new IllegalArgumentException("outputPath is empty");
        }
        FLogger.get(EditSDKLogger.class).info("generateVideo compression:" + compression + " outputPath:" + outputPath);

        // Any value other than the three listed, including 720P itself, exports at 720P;
        // Video540P, for example, becomes VIDEO_COMPRESSED_540P.
        int videoCompression = TXVideoEditConstants.VIDEO_COMPRESSED_720P;
        switch (compression)
        {
            case Video360P:
                videoCompression = TXVideoEditConstants.VIDEO_COMPRESSED_360P;
                break;
            case Video480P:
                videoCompression = TXVideoEditConstants.VIDEO_COMPRESSED_480P;
                break;
            case Video540P:
                videoCompression = TXVideoEditConstants.VIDEO_COMPRESSED_540P;
                break;
        }

        // With a one-sided or absent cut, no cut is passed here.
        if (mCutStartTime != null && mCutEndTime != null)
        {
            mEditer.setCutFromTime(mCutStartTime, mCutEndTime);
        }

        // The result arrives asynchronously through mVideoGenerateListener.
        mEditer.generateVideo(videoCompression, outputPath);
    }

    @Override
    public void cancel()
    {
        // Does nothing when no editer exists. A Processing state falls back to None so a new
        // process can start.
        if (mEditer != null)
        {
            mEditer.cancel();
            FLogger.get(EditSDKLogger.class).info("cancel");

            if (mProcessState == ProcessState.Processing)
            {
                setProcessState(ProcessState.None);
            }
        }
    }

    @Override
    public void destroy()
    {
        if (mEditer == null)
        {
            return;
        }

        FLogger.get(EditSDKLogger.class).info("TCEditVideoSDK destroy: " + this);
        // The pending delayed clear is removed and the loading flag reset first, so no queued task
        // runs against the cleared state.
        mIsLoadingThumbnailFalseTask.removeDelay();
        setLoadingThumbnail(false);

        // stopPlay and the listener resets need the editer, so they come before release and before
        // mEditer is set to null.
        stopPlay();
        mEditer.setVideoProcessListener(null);
        mEditer.setThumbnailListener(null);
        mEditer.release();
        mEditer = null;
        mPreviewParam = null;
        setProcessState(ProcessState.None);
        // The mode is set directly because setMode would call mEditer.setVideoPath on the now-null
        // editer.
        mMode = IEditVideoSDK.Mode.None;
        mVideoPath = null;
    }

    private void setProcessState(ProcessState state)
    {
        // Callbacks fire only on a real change, so setting the same state twice notifies once.
        if (mProcessState != state)
        {
            mProcessState = state;
            FLogger.get(EditSDKLogger.class).info("setProcessState: " + state);
            getProcessStateChangeCallback().onProcessStateChanged(mProcessState);
        }
    }

    private void setPlayState(PlayState state)
    {
        // As with the process state, listeners hear only real changes.
        if (mPlayState != state)
        {
            mPlayState = state;
            FLogger.get(EditSDKLogger.class).info("setPlayState: " + state);
            getPlayStateChangeCallback().onPlayStateChanged(mPlayState);
        }
    }

    /**
     * A retCode of 0 counts as success; any other code moves to Fail and passes the code and
     * message to onProcessFail.
     */
    private final TXVideoEditer.TXVideoProcessListener mVideoProcessListener = new TXVideoEditer.TXVideoProcessListener()
    {
        @Override
        public void onProcessProgress(float progress)
        {
            getVideoProcessCallback().onProcessProgress(progress);
        }

        @Override
        public void onProcessComplete(TXVideoEditConstants.TXGenerateResult result)
        {
            FLogger.get(EditSDKLogger.class).info("TXVideoProcessListener onProcessComplete code:" + result.retCode + " desc:" + result.descMsg);
            mEditer.setVideoProcessListener(null); // 结束后清除监听器

            final boolean isSuccess = result.retCode == 0;
            if (isSuccess)
            {
                setProcessState(ProcessState.Success);
                getVideoProcessCallback().onProcessSuccess();
            } else
            {
                setProcessState(ProcessState.Fail);
                getVideoProcessCallback().onProcessFail(result.retCode, result.descMsg);
            }
        }
    };

    /**
     * Forwards preview progress and handles the end of a preview.
     */
    private final TXVideoEditer.TXVideoPreviewListener mVideoPreviewListener = new TXVideoEditer.TXVideoPreviewListener()
    {
        @Override
        public void onPreviewProgress(int time)
        {
            getPlayProgressCallback().onPlayProgress(time);
        }

        @Override
        public void onPreviewFinished()
        {
            getPlayProgressCallback().onPlayFinish();
            // stopPlay must run before restorePlay, because startPlay only acts from Idle. A loop
            // therefore restarts mPlayStartTime to mPlayEndTime. When already Idle, only
            // onPlayFinish fires.
            if (mPlayState != PlayState.Idle)
            {
                stopPlay();
                if (mLoopPlay)
                {
                    restorePlay();
                }
            }
        }
    };

    private final TXVideoEditer.TXThumbnailListener mThumbnailListener = new TXVideoEditer.TXThumbnailListener()
    {
        @Override
        public void onThumbnail(final int index, final long timeMs, final Bitmap bitmap)
        {
            FLogger.get(EditSDKLogger.class).info("TXThumbnailListener onThumbnail index:" + index + " time:" + timeMs);
            // The first thumbnail is stored at once, before the callback is posted, so
            // getThumbnailBitmap can return it even before the main thread runs.
            if (index == 0)
            {
                mThumbnailBitmap = bitmap;
            }

            mHandler.post(new Runnable()
            {
                @Override
                public void run()
                {
                    getProcessThumbnailCallback().onThumbnail(index, timeMs, bitmap);
                }
            });
        }
    };

    /**
     * All loads share mIsLoadingThumbnail, so a request made while another is active returns
     * silently. Invalid counts, sizes or a null callback also return without any callback. Results
     * are delivered on the main thread through mHandler.
     */
    private class InternalVideoThumbnailLoader implements IVideoThumbnailLoader
    {
        @Override
        public boolean isLoading()
        {
            return mIsLoadingThumbnail;
        }

        @Override
        public void loadCount(final int count, final int thumbnailWidth, final int thumbnailHeight, final Callback callback)
        {
            // A zero or negative count, size, or a null callback ends the request before the
            // loading flag is touched.
            if (count <= 0)
            {
                return;
            }

            if (thumbnailWidth <= 0 || thumbnailHeight <= 0)
            {
                return;
            }

            if (callback == null)
            {
                return;
            }

            if (mIsLoadingThumbnail)
            {
                return;
            }

            final String taskTag = UUID.randomUUID().toString();
            FLogger.get(EditSDKLogger.class).info("ThumbnailLoader loadCount----- count:" + count + " width: " + thumbnailWidth + " height:" + thumbnailHeight + " " + taskTag);

            setLoadingThumbnail(true);
            mEditer.getThumbnail(count, thumbnailWidth, thumbnailHeight, false, new TXVideoEditer.TXThumbnailListener()
            {
                // Bitmaps are collected in the order their main-thread runnables run; completion
                // is detected by index count - 1 rather than by list size.
                private List<Bitmap> listBitmap = new ArrayList<>(count);

                @Override
                public void onThumbnail(final int index, final long timeMs, final Bitmap bitmap)
                {
                    FLogger.get(EditSDKLogger.class).info("ThumbnailLoader loadCount finish index:" + index + " time: " + timeMs + " " + taskTag);

                    mHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            listBitmap.add(bitmap);
                            callback.onThumbnail(index, timeMs, bitmap);
                            if (index == count - 1)
                            {
                                // Here the flag is cleared only by the delayed task, so a new
                                // request during that delay returns early.
                                mIsLoadingThumbnailFalseTask.runDelay(500);
                                callback.onSuccess(listBitmap);
                            }
                        }
                    });
                }
            });
        }

        @Override
        public void loadTime(long time, int thumbnailWidth, int thumbnailHeight, Callback callback)
        {
            // A negative time is dropped; other checks happen in the list version.
            if (time < 0)
            {
                return;
            }

            List<Long> listTime = new ArrayList<>(1);
            listTime.add(time);
            loadTime(listTime, thumbnailWidth, thumbnailHeight, callback);
        }

        @Override
        public void loadTimeCount(int count, int thumbnailWidth, int thumbnailHeight, Callback callback)
        {
            if (count <= 0)
            {
                return;
            }

            // The range is split evenly. With start 0, end 10000 and count 4, the span is 2500 and
            // the times are 0, 2500, 5000 and 7500. Integer division rounds down, so a range of
            // 1000 with count 3 gives 0, 333 and 666.
            final long startTime = getStartTime();
            final long endTime = getEndTime();
            final long spanTime = (endTime - startTime) / count;

            List<Long> listTime = new ArrayList<>(count);
            for (int i = 0; i < count; i++)
            {
                listTime.add(startTime + i * spanTime);
            }

            FLogger.get(EditSDKLogger.class).info("ThumbnailLoader loadTimeCount----- startTime:" + startTime
                    + " endTime:" + endTime + " timeSpan:" + spanTime + " count:" + count);

            loadTime(listTime, thumbnailWidth, thumbnailHeight, callback);
        }

        @Override
        public void loadTime(List<Long> listTime, final int thumbnailWidth, final int thumbnailHeight, final Callback callback)
        {
            if (listTime == null || listTime.isEmpty())
            {
                return;
            }

            if (thumbnailWidth <= 0 || thumbnailHeight <= 0)
            {
                return;
            }

            if (callback == null)
            {
                return;
            }

            if (mIsLoadingThumbnail)
            {
                return;
            }

            final String taskTag = UUID.randomUUID().toString();
            FLogger.get(EditSDKLogger.class).info("ThumbnailLoader loadTime----- time:" + listTime + " width: " + thumbnailWidth + " height:" + thumbnailHeight + " " + taskTag);

            // The size is captured so the last index, count - 1, marks completion.
            final int count = listTime.size();
            setLoadingThumbnail(true);
            mEditer.getThumbnail(listTime, thumbnailWidth, thumbnailHeight, true, new TXVideoEditer.TXThumbnailListener()
            {
                private List<Bitmap> listBitmap = new ArrayList<>(count);

                @Override
                public void onThumbnail(final int index, final long timeMs, final Bitmap bitmap)
                {
                    FLogger.get(EditSDKLogger.class).info("ThumbnailLoader loadTime finish index:" + index + " time: " + timeMs + " " + taskTag);

                    mHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            listBitmap.add(bitmap);
                            callback.onThumbnail(index, timeMs, bitmap);
                            if (index == count - 1)
                            {
                                // The flag is scheduled for clearing, then cleared at once after
                                // onSuccess. If a new load starts before the delay ends,
                                // setLoadingThumbnail(true) removes the pending task, so it cannot
                                // reset the later request.
                                mIsLoadingThumbnailFalseTask.runDelay(500);
                                callback.onSuccess(listBitmap);
                                setLoadingThumbnail(false);
                            }
                        }
                    });
                }
            });
        }

        @Override
        public void cancel()
        {
        }
    }

    /**
     * Delayed reset of the loading flag, scheduled when a load delivers its last thumbnail.
     */
    private final FDelayTask mIsLoadingThumbnailFalseTask = new FDelayTask()
    {
        @Override
        protected void onRun()
        {
            setLoadingThumbnail(false);
        }
    };

    public void setLoadingThumbnail(boolean loadingThumbnail)
    {
        if (mIsLoadingThumbnail != loadingThumbnail)
        {
            // Starting a load removes any pending delayed clear, so an earlier request's timer
            // cannot clear the new request's flag.
            if (loadingThumbnail)
            {
                mIsLoadingThumbnailFalseTask.removeDelay();
            }
            mIsLoadingThumbnail = loadingThumbnail;
            FLogger.get(EditSDKLogger.class).info("setLoadingThumbnail: " + loadingThumbnail);
        }
    }

    /**
     * A new proxy is built on every call, tagged with mTag; the same holds for each callback
     * getter below.
     */
    private ProcessStateChangeCallback getProcessStateChangeCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(ProcessStateChangeCallback.class);
    }

    private PlayStateChangeCallback getPlayStateChangeCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(PlayStateChangeCallback.class);
    }

    private VideoProcessCallback getVideoProcessCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(VideoProcessCallback.class);
    }

    private PlayProgressCallback getPlayProgressCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(PlayProgressCallback.class);
    }

    private VideoGenerateCallback getVideoGenerateCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(VideoGenerateCallback.class);
    }

    public ProcessThumbnailCallback getProcessThumbnailCallback()
    {
        return new FStream.ProxyBuilder()
                .setTag(mTag)
                .build(ProcessThumbnailCallback.class);
    }

    /**
     * Export results only go to VideoGenerateCallback; a retCode of 0 is success. Unlike
     * processing, mProcessState is not changed here.
     */
    private final TXVideoEditer.TXVideoGenerateListener mVideoGenerateListener = new TXVideoEditer.TXVideoGenerateListener()
    {
        @Override
        public void onGenerateProgress(float progress)
        {
            FLogger.get(EditSDKLogger.class).info("TXVideoGenerateListener onGenerateProgress:" + progress);
            getVideoGenerateCallback().onGenerateProgress(progress);
        }

        @Override
        public void onGenerateComplete(TXVideoEditConstants.TXGenerateResult result)
        {
            FLogger.get(EditSDKLogger.class).info("TXVideoGenerateListener onGenerateComplete code:" + result.retCode + " desc:" + result.descMsg);

            final boolean isSuccess = result.retCode == 0;
            if (isSuccess)
            {
                getVideoGenerateCallback().onGenerateSuccess();
            } else
            {
                getVideoGenerateCallback().onGenerateFail(result.retCode, result.descMsg);
            }
        }
    };
}
