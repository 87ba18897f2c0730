/*
 * Drives a short-video recording screen: it holds the recording SDK, a Mode (Gif, Video, Album)
 * and a State machine, and reports each change to the RecordView and JoinVideoView callbacks. User
 * actions such as toggleRecord, startRecord, deleteLastPart and finishRecord call into the SDK.
 * The SDK's state and progress events then come back through listeners registered in the
 * constructor, and they move the State and drive background music and the follow player. In follow
 * mode a given video is moved into a cache directory and played while recording, with the
 * recording length fixed to that video's length. After the SDK finishes, the recorded file and the
 * follow video are joined side by side into one file, and onDestroy unregisters the listeners,
 * deletes the cache directory and releases the SDK and player.
 */
package com.raltedex.live.module.smv.record.business;

import android.text.TextUtils;

import com.raltedex.live.module.livesdk.common.RenderMode;
import com.raltedex.live.module.livesdk.common.VideoResolution;
import com.raltedex.live.module.livesdk.tencent.editor.TencentVideoInfo;
import com.raltedex.live.module.livesdk.tencent.player.PlayEndListener;
import com.raltedex.live.module.livesdk.tencent.player.TencentVodPlaySDK;
import com.raltedex.live.module.log.RecordBusinessLogger;
import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.edit.VideoEditManager;
import com.raltedex.live.module.smv.record.model.VideoMusicModel;
import com.raltedex.live.module.smv.record.sdk.IRecordVideoSDK;
import com.raltedex.live.module.smv.record.sdk.model.RecordVideoResult;
import com.raltedex.live.module.smv.record.sdk.tencent.TcRecordVideoSDK;
import com.sd.lib.blocker.DurationBlocker;
import com.sd.lib.context.ContextHolder;
import com.sd.lib.log.ObjectProvider;
import com.sd.lib.stream.EventRegistry;
import com.sd.lib.stream.EventTarget;
import com.sd.lib.utils.FileUtil;
import com.sd.lib.utils.extend.FScaleFit;
import com.sd.lib.utils.res.DensityUtils;
import com.sd.libcore.business.BaseBusiness;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoJoiner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecordVideoBusiness extends BaseBusiness
{
    /**
     * Created in the constructor with the same tag as this business and attached to a view by
     * bindRecordView; onDestroy releases it.
     */
    private IRecordVideoSDK recordSDK;
    /**
     * Created lazily by getVodPlaySDK and null until then, which lets onDestroy skip destroying a
     * player that was never made.
     */
    private TencentVodPlaySDK vodPlayer;
    /**
     * Created once, with its listener, by getVideoJoiner and reused for every join.
     */
    private TXVideoJoiner joiner;

    private Mode mode;
    /**
     * Starts at Prepare, and all changes go through setState so the view is told. setMode throws
     * outside Prepare, so the mode is fixed once a recording has begun.
     */
    private State state = State.Prepare;
    /**
     * Kept in the same unit as the SDK's getDuration and progress values, since they are compared
     * with them and written into the SDK config.
     */
    private int minDuration;
    private int maxDuration;
    /**
     * Non-null only while a countdown recording runs, holding the recorded length at which
     * onProgress pauses it; cleared there or by cancelCountDownRecord.
     */
    private Integer countDownStopTime;
    private VideoMusicModel musicModel;
    /**
     * The last SDK result that had parts; its coverPath is reused for the joined video's result in
     * onJoinComplete.
     */
    private RecordVideoResult lastResult;

    /**
     * Set only by a successful bindFollowVideo and never cleared in this class, so follow mode
     * lasts for the life of the instance.
     */
    private boolean followMode = false;
    private String followVideoPath; // 跟播视频路径
    private TencentVideoInfo followVideoInfo; //跟播视频信息

    /**
     * File named joinvideo.mp4 in the directory of the recorded video, set by joinVideo and read
     * by the joiner's completion callback.
     */
    private String joinVideoPath; // 合成之后的临时视频
    /**
     * Set when the follow video reaches its end; cleared when recording starts from zero length or
     * a part is deleted. While true, resuming a recording does not restart the follow player.
     */
    private boolean playEnd; // followVideoPath 播放完毕
    private String joinProgressPrefix; //合成进度的前缀

    /**
     * toggleRecord drops a click whenever block(500) returns true, so rapid repeated taps do not
     * toggle recording several times.
     */
    private final DurationBlocker clickBlocker = new DurationBlocker();

    /**
     * 是否需要跟拍
     */
    public boolean isFollowMode()
    {
        return followMode;
    }

    /**
     * The three listeners report getStreamTag as their tag, so events posted for this instance's
     * tag reach them. The follow cache directory is cleared here, so bindFollowVideo starts
     * without files from an earlier instance.
     */
    public RecordVideoBusiness(String tag)
    {
        super(tag);
        ObjectProvider.get(RecordBusinessLogger.class).info("RecordVideoBusiness create: " + tag + " " + this);
        EventRegistry.getInstance().register(recordStateListener);
        EventRegistry.getInstance().register(recordProgressListener);
        EventRegistry.getInstance().register(playListener);
        recordSDK = new TcRecordVideoSDK(tag);
        FileUtil.deleteFileOrDir(getFollowVideoDir());
    }

    /**
     * 打开相册模式
     */
    public void switchAlbumMode()
    {
        setMode(Mode.Album);
    }

    /**
     * 打开GIF模式
     */
    public void switchGifMode(int maxDuration)
    {
        // A minimum of 0 means any recorded length counts as enough in GIF mode.
        setDuration(0, maxDuration);
        setMode(Mode.Gif);
    }

    /**
     * 打开视频模式
     *
     * @param minDuration 最小视频时长
     * @param maxDuration 最大视频时长
     */
    public void switchVideoMode(int minDuration, int maxDuration)
    {
        // setDuration runs before setMode, so the SDK config gets the new durations even if
        // setMode then throws or returns early for an unchanged mode.
        setDuration(minDuration, maxDuration);
        setMode(Mode.Video);
    }

    /**
     * The three checks run on the arguments before the follow override, so in follow mode they
     * must still be valid even though they are replaced. The values go both to the fields used by
     * the progress bar and to the SDK config read by canRecordMore and toggleRecord.
     */
    private void setDuration(int minDuration, int maxDuration)
    {
        if (minDuration < 0)
        {
            throw new IllegalArgumentException("minDuration < 0");
        }

        if (maxDuration <= 0)
        {
            throw new IllegalArgumentException("maxDuration <= 0");
        }

        if (minDuration > maxDuration)
        {
            throw new IllegalArgumentException("minDuration is greater than maxDuration");
        }

        if (isFollowMode())
        {
            // 跟拍，根据被跟拍视频时长确定，录制小视频时长
            minDuration = (int) followVideoInfo.duration;
            maxDuration = minDuration;
        }
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
        ObjectProvider.get(RecordBusinessLogger.class).info("setDuration: " + this.minDuration + " " + this.maxDuration);

        recordSDK().getConfig().setMinDuration(minDuration);
        recordSDK().getConfig().setMaxDuration(maxDuration);
    }

    /**
     * 初始化SDK
     */
    public void bindRecordView(TXCloudVideoView videoView)
    {
        ObjectProvider.get(RecordBusinessLogger.class).info("initSDK: " + videoView);
        recordSDK.init(videoView);
        recordSDK.getConfig().setVideoResolution(VideoResolution.Super);
    }

    public IRecordVideoSDK recordSDK()
    {
        return recordSDK;
    }

    /**
     * 设置需要跟拍的视频
     *
     * @param path 视频路径
     * @return true-设置成功
     */
    public boolean bindFollowVideo(TXCloudVideoView view, String path)
    {
        if (TextUtils.isEmpty(path))
        {
            throw new IllegalArgumentException("follow video path is empty");
        }
        if (!TextUtils.isEmpty(followVideoPath))
        {
            throw new IllegalArgumentException("follow video path has been set");
        }

        final TencentVideoInfo videoInfo = TencentVideoInfo.fromPath(path);
        if (videoInfo == null)
        {
            ObjectProvider.get(RecordBusinessLogger.class).severe("read follow video info failed");
            return false;
        }

        final File targetDir = getFollowVideoDir();
        if (targetDir == null)
        {
            ObjectProvider.get(RecordBusinessLogger.class).severe("create follow video dir failed");
            return false;
        }

        final File srcFile = new File(path);
        // The file keeps its own name inside the cache directory.
        final File targetFile = new File(targetDir, srcFile.getName());
        if (!srcFile.renameTo(targetFile))
        {
            FileUtil.deleteFileOrDir(srcFile);
            ObjectProvider.get(RecordBusinessLogger.class).severe("rename follow video failed");
            return false;
        }

        final String targetPath = targetFile.getAbsolutePath();
        ObjectProvider.get(RecordBusinessLogger.class).info("setFollowVideo" +
                " path:" + targetPath +
                "\r\n" +
                " width:" + videoInfo.width +
                " height:" + videoInfo.height +
                " duration:" + videoInfo.duration);

        // These three fields must be set before configFollowRecord, because setDuration reads
        // followVideoInfo once isFollowMode is true.
        followMode = true;
        followVideoPath = targetPath;
        followVideoInfo = videoInfo;

        configFollowRecord(videoInfo);

        // The player is only given its view and source here; it is started from the Recording
        // branch of recordStateListener.
        getVodPlaySDK().setDisplayView(view);
        getVodPlaySDK().setDataSource(targetPath);
        getVodPlaySDK().setRenderMode(RenderMode.Fit);

        getJoinVideoView().bsFollowVideoPrepared(followVideoInfo);
        return true;
    }

    /**
     * Calls initProgressBar, which throws unless the state is Prepare, so a follow video can only
     * be bound before recording. Frame rate and audio sample rate are copied from the follow
     * video, and the front camera is selected.
     */
    private void configFollowRecord(TencentVideoInfo videoInfo)
    {
        {
            // 跟播视频录制时长根据被跟播视频时长确定
            final int duration = (int) videoInfo.duration;
            setDuration(duration, duration);
        }

        // setMode skips the progress bar in follow mode, so this is where it gets the follow
        // video's length.
        initProgressBar();
        recordSDK().getConfig().setFps(videoInfo.fps);
        recordSDK().getConfig().setAudioSampleRate(videoInfo.sampleRate);

        recordSDK().getConfig().setBackCamera(false);

        // 跟播视频录制时的分辨率采用标清
        recordSDK().getConfig().setVideoResolution(VideoResolution.Standard);

        // Tells the SDK to record in follow mode, and Fit rendering matches the Fit mode set on
        // the follow player.
        recordSDK().setFollowMode(true);
        recordSDK().setRenderMode(RenderMode.Fit);
    }

    /**
     * 跟拍视频的缓存目录
     */
    private File getFollowVideoDir()
    {
        return FileUtil.getCacheDir("smv_follow", ContextHolder.get());
    }

    /**
     * vod播放器，仅在跟拍模式初始化
     */
    public TencentVodPlaySDK getVodPlaySDK()
    {
        // Created with the same stream tag that playListener reports, which links the player's end
        // event to this instance.
        if (vodPlayer == null)
        {
            vodPlayer = new TencentVodPlaySDK(getStreamTag());
        }
        return vodPlayer;
    }

    /**
     * 设置模式
     */
    private void setMode(Mode mode)
    {
        if (mode == null)
        {
            throw new IllegalArgumentException("mode is null");
        }

        if (state != State.Prepare)
        {
            throw new IllegalArgumentException("Can not change mode when state: " + state);
        }

        if (this.mode == mode)
        {
            return;
        }

        this.mode = mode;
        ObjectProvider.get(RecordBusinessLogger.class).info("setMode: " + mode);

        getRecordView().bsModeChanged(mode);

        // In follow mode the bar was already set up by configFollowRecord with the follow video's
        // length.
        if (!isFollowMode())
        {
            initProgressBar();
        }
    }

    /**
     * Throws outside Prepare, so the bar is only redrawn while nothing is recorded; it uses the
     * fields set by setDuration.
     */
    private void initProgressBar()
    {
        if (state != State.Prepare)
        {
            throw new RuntimeException("Can not init progress bar when state:" + state + " mode:" + mode);
        }

        ObjectProvider.get(RecordBusinessLogger.class).info("initProgressBar" +
                " min:" + minDuration +
                " max:" + maxDuration +
                " mode:" + mode
        );

        getRecordView().bsInitProgressBar(minDuration, maxDuration);
    }

    private RecordView getRecordView()
    {
        return getCallback(RecordView.class);
    }

    private JoinVideoView getJoinVideoView()
    {
        return getCallback(JoinVideoView.class);
    }

    public Mode getMode()
    {
        return mode;
    }

    public State getState()
    {
        return state;
    }

    /**
     * Only valid in RecordPart or RecordPartShowDelete. It returns true while the recorded length
     * is below the config minimum, for example min 3000 and duration 2500 gives true.
     */
    private boolean canRecordMore()
    {
        if (!state.hasRecord())
        {
            throw new RuntimeException("Can not call this method when state: " + state);
        }
        return recordSDK().getDuration() < recordSDK().getConfig().getMinDuration();
    }

    /**
     * 重置状态
     */
    public void reset()
    {
        ObjectProvider.get(RecordBusinessLogger.class).info("resetState state:" + state + " mode:" + mode);
        recordSDK().reset();
        setState(State.Prepare);
    }

    /**
     * 多段录制
     */
    public void stopRecord()
    {
        setState(State.RecordPart);
    }

    /**
     * 录制，点击录制按钮
     */
    public void toggleRecord()
    {
        if (clickBlocker.block(500))
        {
            return;
        }

        final IRecordVideoSDK.RecordState recordState = recordSDK().getRecordState();
        ObjectProvider.get(RecordBusinessLogger.class).info("clickRecord" +
                " mode:" + mode +
                " state:" + state +
                " recordState:" + recordState);
        if (mode == Mode.Video)
        {
            switch (state)
            {
                case Prepare:
                    performStartRecord();
                    break;
                case Recording:
                    recordSDK().pauseRecord();
                    break;
                case RecordPart:
                case RecordPartShowDelete:
                    // For example, with max 15000 and 15000 already recorded, the view gets
                    // bsMaxDurationReached instead of a new part.
                    if (recordSDK().getDuration() >= recordSDK().getConfig().getMaxDuration())
                    {
                        getRecordView().bsMaxDurationReached();
                    } else
                    {
                        performStartRecord();
                    }
                    break;
            }
        } else if (mode == Mode.Gif)
        {
            switch (state)
            {
                case Prepare:
                case RecordPart:
                    performStartRecord();
                    break;
            }
        }
    }

    /**
     * 执行开始录制
     */
    private boolean performStartRecord()
    {
        final IRecordVideoSDK.RecordState recordState = recordSDK().getRecordState();
        ObjectProvider.get(RecordBusinessLogger.class).info("performStartRecord mode:" + mode + " state:" + this.state + " recordState:" + recordState);
        if (recordState == IRecordVideoSDK.RecordState.None)
        {
            return recordSDK().startRecord();
        } else if (recordState == IRecordVideoSDK.RecordState.Paused)
        {
            return recordSDK().resumeRecord();
        } else
        {
            return false;
        }
    }

    /**
     * 删除录制
     */
    public void deleteLastPart()
    {
        if (mode == Mode.Gif)
        {
            throw new IllegalArgumentException("Can not delete when gif mode");
        }

        if (!state.hasRecord())
        {
            throw new RuntimeException("Can not delete part when state: " + state);
        }

        ObjectProvider.get(RecordBusinessLogger.class).info("clickDeletePart state: " + state + " size:" + recordSDK().getPartManager().getPartCount());
        if (state != State.RecordPartShowDelete)
        {
            setState(State.RecordPartShowDelete);
        } else
        {
            if (recordSDK().getPartManager().deleteLastPart())
            {
                //删除成功
                ObjectProvider.get(RecordBusinessLogger.class).info("bsLastPartDeleted size: " + recordSDK().getPartManager().getPartCount());
                getRecordView().bsLastPartDeleted();
                // The state follows the remaining part count: some parts left gives RecordPart,
                // none gives Prepare, which also redraws the progress bar.
                final boolean hasRecord = recordSDK().getPartManager().getPartCount() > 0;
                if (hasRecord)
                {
                    setState(State.RecordPart);
                } else
                {
                    setState(State.Prepare);
                }

                if (isFollowMode())
                {
                    // The follow player is moved to the remaining recorded length so the two stay
                    // aligned, for example seek(4000) when 4000 remains and seek(0) when nothing
                    // is left.
                    final int progress = hasRecord ? recordSDK().getDuration() : 0;
                    getVodPlaySDK().seek(progress);
                    setPlayEnd(false);
                }
            } else
            {
                ObjectProvider.get(RecordBusinessLogger.class).severe("deleteLastPart failed state: " + state + " size:" + recordSDK().getPartManager().getPartCount());
            }
        }
    }

    /**
     * 倒计时录制
     *
     * @param stopTime 到达此视频时长停止录制
     * @return true-录制成功
     */
    public boolean startRecord(int stopTime)
    {
        if (countDownStopTime != null)
        {
            throw new RuntimeException("Already has count down record");
        }

        if (state != State.Prepare && state != State.RecordPart && state != State.RecordPartShowDelete)
        {
            throw new IllegalArgumentException("Can not start count down record when state: " + state);
        }

        final int currentDuration = recordSDK().getDuration();
        {
            final int maxDuration = recordSDK().getConfig().getMaxDuration();
            if (stopTime > maxDuration)
            {
                throw new IllegalArgumentException("stopTime is greater than max" + " stopTime:" + stopTime + " max:" + maxDuration);
            }
        }

        // Recording starts only if stopTime is beyond what is already recorded; for example
        // current 5000 and stopTime 5000 is ignored and returns false.
        if (stopTime > currentDuration)
        {
            ObjectProvider.get(RecordBusinessLogger.class).info("startCountDownRecord state: " + state + " stopTime:" + stopTime);

            final boolean performResult = performStartRecord();
            if (performResult)
            {
                // Set only after the SDK accepts the start, so a failed start leaves no countdown
                // pending.
                countDownStopTime = stopTime;
                return true;
            }
        } else
        {
            ObjectProvider.get(RecordBusinessLogger.class).info("startCountDownRecord ignored current:" + currentDuration + " stopTime:" + stopTime);
        }

        return false;
    }

    /**
     * 点击下一步，停止录制
     */
    public boolean finishRecord()
    {
        ObjectProvider.get(RecordBusinessLogger.class).info("clickNextPage mode:" + mode + " state:" + state + " recordState:" + recordSDK().getRecordState());

        if (state.hasRecord() && recordSDK().getPartManager().getPartCount() > 0)
        {
            final boolean stopResult = recordSDK().stopRecord();
            if (stopResult)
            {
                getProgressView().showProgress("");
                recordSDK().getRecordControl().pauseBgm();
            }
            return stopResult;
        } else
        {
            return false;
        }
    }

    /**
     * Null throws and an unchanged state returns early. Otherwise the view gets bsStateChanged and
     * then bsMinDurationReached, which is true only in Video mode, in a part state, with the
     * minimum reached. Entering Prepare redraws the progress bar.
     */
    private void setState(State state)
    {
        if (state == null)
        {
            throw new IllegalArgumentException();
        }

        final State old = this.state;
        if (old == state)
        {
            return;
        }

        this.state = state;

        ObjectProvider.get(RecordBusinessLogger.class).info("setState:" + old + " -> " + this.state + " part:" + recordSDK().getPartManager().getPartCount() + " duration:" + recordSDK().getDuration());

        getRecordView().bsStateChanged(this.state);

        // hasRecord is checked before canRecordMore, so canRecordMore's throw for other states is
        // never reached from here.
        if (mode == Mode.Video && this.state.hasRecord() && !canRecordMore())
        {
            getRecordView().bsMinDurationReached(true);
        } else
        {
            getRecordView().bsMinDurationReached(false);
        }

        if (this.state == State.Prepare)
        {
            initProgressBar();
        }
    }

    /**
     * 录制界面onPause时，停止录制和预览
     */
    public void pause()
    {
        final IRecordVideoSDK.RecordState recordState = recordSDK().getRecordState();
        ObjectProvider.get(RecordBusinessLogger.class).info("onPause mode:" + mode + " state:" + state + " recordState:" + recordState);
        recordSDK().stopPreview();
        recordSDK().pauseRecord();

        if (isFollowMode() && state == State.Prepare)
        {
            //跟拍暂停播放，没有录制情况
            getVodPlaySDK().pause();
        }
    }

    /**
     * 录制界面onResume时，恢复预览
     */
    public void resume()
    {
        ObjectProvider.get(RecordBusinessLogger.class).info("onResume mode:" + mode + " state:" + state + " recordState:" + recordSDK().getRecordState());
        recordSDK().startPreview();

        if (isFollowMode())
        {
            //seek到当前进度，然后重新播放
            long progress = getVodPlaySDK().getPosition();
            getVodPlaySDK().seek(progress);
        }
    }

    /**
     * Called from the Paused branch. When onProgress already stopped a countdown at its time, the
     * field is null, so the view hears a cancel only when some other pause cut the countdown
     * short.
     */
    private void cancelCountDownRecord()
    {
        if (countDownStopTime != null)
        {
            ObjectProvider.get(RecordBusinessLogger.class).info("cancelCountDownRecord");
            getRecordView().bsCountDownRecordCanceled(countDownStopTime);
            countDownStopTime = null;
        }
    }

    public VideoMusicModel getMusic()
    {
        return musicModel;
    }

    /**
     * A null model removes the background music. Otherwise the path and the start and end range
     * are set, and the music plays once the SDK reports Recording.
     */
    public void setMusic(VideoMusicModel model)
    {
        ObjectProvider.get(RecordBusinessLogger.class).info("setMusic " + (model == null ? "null" : model.getName()));
        musicModel = model;
        VideoEditManager.getInstance().setRecordMusic(model);

        if (musicModel == null)
        {
            recordSDK().getRecordControl().setBgm(null);
        } else
        {
            recordSDK().getRecordControl().setBgm(musicModel.getPath());
            long startTime = musicModel.getStartTime();
            long endTime = musicModel.getEndTime();
            recordSDK().getRecordControl().setBgmRange(startTime, endTime);
        }
        getRecordView().bsMusicChanged(musicModel);
    }

    private TXVideoJoiner getVideoJoiner()
    {
        if (joiner == null)
        {
            joiner = new TXVideoJoiner(ContextHolder.get());
            joiner.setVideoJoinerListener(new TXVideoJoiner.TXVideoJoinerListener()
            {
                @Override
                public void onJoinProgress(float progress)
                {
                    // For example, a progress of 0.456 gives (int) 45.6 = 45, so the text is the
                    // prefix followed by 45%.
                    final String text = joinProgressPrefix + (int) (progress * 100) + "%";
                    getProgressView().showProgress(text);
                }

                @Override
                public void onJoinComplete(final TXVideoEditConstants.TXJoinerResult result)
                {
                    getProgressView().hideProgress();
                    // Only retCode 0 counts as success. The result pairs the joined file with the
                    // cover of the last recorded result.
                    if (result.retCode == 0)
                    {
                        ObjectProvider.get(RecordBusinessLogger.class).info("onJoinComplete success path:" + joinVideoPath);
                        getRecordView().bsRecordComplete(new RecordVideoResult(joinVideoPath, lastResult.coverPath));
                    } else
                    {
                        ObjectProvider.get(RecordBusinessLogger.class).info("onJoinComplete error code:" + result.retCode + " desc:" + result.descMsg);
                        getJoinVideoView().bsJoinVideoError(result.retCode, result.descMsg);
                    }
                }
            });
        }
        return joiner;
    }

    /**
     * Places the recorded video at full size on the left and the follow video on the right. The
     * follow video is scaled by FScaleFit with a container the size of the recorded video and
     * centred vertically. The order of the path list matches the order of the rectangle list.
     */
    private void joinVideo(String recordVideoPath)
    {
        if (TextUtils.isEmpty(followVideoPath))
        {
            throw new RuntimeException("video follow path is empty");
        }

        joinVideoPath = new File(new File(recordVideoPath).getParent(), "joinvideo.mp4").getAbsolutePath();

        final List<String> videoPathList = new ArrayList<>();
        videoPathList.add(recordVideoPath);
        videoPathList.add(followVideoPath);
        getVideoJoiner().setVideoPathList(videoPathList);

        final TencentVideoInfo recordVideoInfo = TencentVideoInfo.fromPath(recordVideoPath);
        // testVideoInfo is the follow video's info.
        final TencentVideoInfo testVideoInfo = followVideoInfo;

        final FScaleFit scaleFit = new FScaleFit();
        scaleFit.setContainer(recordVideoInfo.width, recordVideoInfo.height);
        scaleFit.scale(testVideoInfo.width, testVideoInfo.height);

        final int testVideoTargetWidth = scaleFit.getScaledWidth();
        final int testVideoTargetHeight = scaleFit.getScaledHeight();

        final TXVideoEditConstants.TXAbsoluteRect record_part = new TXVideoEditConstants.TXAbsoluteRect();
        record_part.x = 0;
        record_part.y = 0;
        record_part.width = recordVideoInfo.width;
        record_part.height = recordVideoInfo.height;

        final TXVideoEditConstants.TXAbsoluteRect follow_part = new TXVideoEditConstants.TXAbsoluteRect();
        follow_part.x = record_part.x + record_part.width;
        // For example, a recording of 540x960 with the follow video scaled to 540x304 gives y =
        // (960 - 304) / 2 = 328 and a canvas of 1080x960.
        follow_part.y = (recordVideoInfo.height - testVideoTargetHeight) / 2;
        follow_part.width = testVideoTargetWidth;
        follow_part.height = testVideoTargetHeight;

        final List<TXVideoEditConstants.TXAbsoluteRect> list = new ArrayList<>();
        list.add(record_part);
        list.add(follow_part);

        final int width = recordVideoInfo.width + testVideoTargetWidth;
        final int height = recordVideoInfo.height;
        getVideoJoiner().setSplitScreenList(list, width, height);
        getVideoJoiner().splitJoinVideo(3, joinVideoPath);

        joinProgressPrefix = DensityUtils.getResources().getString(R.string.smv_record_tips_join_video);
        ObjectProvider.get(RecordBusinessLogger.class).info("start join video width:" + width + " height:" + height);
    }

    /**
     * Logs only when the value actually changes.
     */
    private void setPlayEnd(boolean playEnd)
    {
        if (this.playEnd != playEnd)
        {
            this.playEnd = playEnd;
            ObjectProvider.get(RecordBusinessLogger.class).info("setPlayEnd:" + this.playEnd);
        }
    }

    /**
     * Maps SDK record states to this class's State. Recording starts or resumes music and the
     * follow player. Paused moves to RecordPart, pauses music and the follow player, and ends any
     * countdown. None only stops music and leaves the State as it is.
     */
    private final IRecordVideoSDK.OnRecordStateListener recordStateListener = new IRecordVideoSDK.OnRecordStateListener()
    {
        @Override
        public Object getTagForStream(Class<? extends EventTarget> streamClazz)
        {
            return getStreamTag();
        }

        @Override
        public void onRecordStateChanged(IRecordVideoSDK.RecordState recordState)
        {
            ObjectProvider.get(RecordBusinessLogger.class).info("SDK onRecordStateChanged: " + recordState);
            switch (recordState)
            {
                case Recording:
                    setState(State.Recording);

                    recordSDK().getRecordControl().playBgm();
                    recordSDK().getRecordControl().resumeBgm();

                    if (isFollowMode())
                    {
                        // A pause, seek to 0 and start restarts the follow video from its
                        // beginning, so it lines up with a recording that starts at zero length.
                        if (recordSDK().getDuration() <= 0)
                        {
                            //没录制过
                            getVodPlaySDK().pause();
                            getVodPlaySDK().seekTo(0);
                            getVodPlaySDK().start();

                            setPlayEnd(false);
                        } else
                        {
                            if (!playEnd)
                            {
                                //没有播放完，继续播放
                                getVodPlaySDK().start();
                            }
                        }
                    }
                    break;

                case Paused:
                    setState(State.RecordPart);

                    recordSDK().getRecordControl().pauseBgm();

                    cancelCountDownRecord();

                    if (isFollowMode())
                    {
                        //录制暂停，暂停播放跟播视频
                        getVodPlaySDK().pause();
                    }

                    ObjectProvider.get(RecordBusinessLogger.class).info("bsNewPartRecorded");
                    getRecordView().bsNewPartRecorded();
                    break;

                case None:
                    recordSDK().getRecordControl().stopBgm();
                    break;
            }
        }
    };

    /**
     * Forwards each progress value to the view, stops a countdown when its time is reached, and on
     * finish either joins the result with the follow video or hands it to the view.
     */
    private final IRecordVideoSDK.OnRecordProgressListener recordProgressListener = new IRecordVideoSDK.OnRecordProgressListener()
    {
        @Override
        public Object getTagForStream(Class<? extends EventTarget> streamClazz)
        {
            return getStreamTag();
        }

        @Override
        public void onProgress(long millisecond)
        {
            getRecordView().bsProgress(millisecond);

            boolean pause = false;
            if (countDownStopTime != null)
            {
                // For example, stopTime 10000 with max 15000 and progress 10020 pauses the
                // recording and reports 10000. When stopTime equals the maximum, no pause is made
                // here.
                if (millisecond >= countDownStopTime)
                {
                    ObjectProvider.get(RecordBusinessLogger.class).info("stop count down record" + " stopTime:" + countDownStopTime + " progress:" + millisecond);
                    final int progress = countDownStopTime;
                    countDownStopTime = null;
                    if (millisecond < recordSDK().getConfig().getMaxDuration())
                    {
                        pause = true;
                        recordSDK().pauseRecord();
                        getRecordView().bsCountDownRecordStopped(progress);
                    }
                }
            }

            if (state == State.Recording && !pause)
            {
                // At the maximum the view shows an empty progress; it is hidden again in onFinish
                // or by the joiner's callback.
                if (millisecond >= recordSDK().getConfig().getMaxDuration())
                {
                    getProgressView().showProgress("");
                }
            }
        }

        @Override
        public void onFinish(final RecordVideoResult result)
        {
            ObjectProvider.get(RecordBusinessLogger.class).info("SDK onRecordComplete: " + result.videoPath);
            final boolean hasRecord = recordSDK().getPartManager().getPartCount() > 0;

            // With no parts the result is only logged and the progress hidden; the State is left
            // unchanged.
            if (hasRecord)
            {
                lastResult = result;
                setState(State.RecordPart);
                ObjectProvider.get(RecordBusinessLogger.class).info("bsRecordComplete: " + result.videoPath);

                if (isFollowMode())
                {
                    // In follow mode the progress stays visible and completion is reported by the
                    // joiner's callback with the joined file instead.
                    joinVideo(result.videoPath);
                } else
                {
                    getProgressView().hideProgress();
                    getRecordView().bsRecordComplete(result);
                }
            } else
            {
                ObjectProvider.get(RecordBusinessLogger.class).severe("record complete but no part found");
                getProgressView().hideProgress();
            }
        }
    };

    private final PlayEndListener playListener = new PlayEndListener()
    {
        @Override
        public void onPlayEnd()
        {
            // When the follow video has played to its end, the follow player is paused and playEnd
            // is set. The Recording branch above then no longer restarts the player.
            ObjectProvider.get(RecordBusinessLogger.class).info("onPlayEnd");
            getVodPlaySDK().pause();
            setPlayEnd(true);
        }

        @Override
        public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> streamClazz)
        {
            return getStreamTag();
        }
    };

    /**
     * The listeners are unregistered before the SDK and player are released. Deleting the cache
     * directory also removes the follow video that bindFollowVideo moved there.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        ObjectProvider.get(RecordBusinessLogger.class).info("RecordVideoBusiness onDestroy: " + mode + " state:" + state + " recordState:" + recordSDK().getRecordState() + " " + this);
        EventRegistry.getInstance().unregister(recordStateListener);
        EventRegistry.getInstance().unregister(recordProgressListener);
        EventRegistry.getInstance().unregister(playListener);
        FileUtil.deleteFileOrDir(getFollowVideoDir());
        recordSDK.release();

        // The field is read directly so that destroying does not create a player through
        // getVodPlaySDK only to destroy it.
        final TencentVodPlaySDK player = vodPlayer;
        if (player != null)
        {
            player.destroy();
        }
    }

    /**
     * 录制界面需要实现的接口
     */
    public interface RecordView extends EventTarget
    {
        /**
         * 设置模式
         */
        void bsModeChanged(Mode mode);

        /**
         * 初始化进度条
         */
        void bsInitProgressBar(int minDuration, int maxDuration);

        /**
         * 多段录制暂停，只用户UI显示
         */
        void bsNewPartRecorded();

        /**
         * 删除最后一段视频，只用户UI显示
         */
        void bsLastPartDeleted();

        /**
         * 进度改变
         */
        void bsProgress(long progress);

        /**
         * 状态改变
         */
        void bsStateChanged(State state);

        /**
         * 录制结束（跟拍时为合成后的视频）
         */
        void bsRecordComplete(RecordVideoResult videoResult);

        /**
         * 取消倒计时录制
         *
         * @param stopTime 倒计时录制的停止时长
         */
        void bsCountDownRecordCanceled(int stopTime);

        /**
         * 倒计时录制到达停止时长，已暂停录制
         */
        void bsCountDownRecordStopped(int stopTime);

        /**
         * 已达到最大录制时长
         */
        void bsMaxDurationReached();

        /**
         * 录制时长是否已达到最小录制时长
         */
        void bsMinDurationReached(boolean show);

        /**
         * 音乐改变
         */
        void bsMusicChanged(VideoMusicModel model);
    }


    /**
     * 合成视频界面需要实现的接口
     */
    public interface JoinVideoView extends EventTarget
    {
        /**
         * 合成失败
         */
        void bsJoinVideoError(int code, String msg);

        /**
         * 显示跟拍视频
         */
        void bsFollowVideoPrepared(TencentVideoInfo videoInfo);
    }

    public enum Mode
    {
        Gif,
        Video,
        Album
    }

    /**
     * Only RecordPart and RecordPartShowDelete count as having a record.
     */
    public enum State
    {
        Prepare, // 准备
        Recording, // 正在录制某一段（未暂停）
        RecordPart, // 录制完成一段（已暂停）
        RecordPartShowDelete; // 正在显示删除按钮

        /**
         * Prepare and Recording return false, which is why finishRecord, deleteLastPart and
         * canRecordMore refuse to act while a part is being recorded.
         */
        public boolean hasRecord()
        {
            return this == RecordPart || this == RecordPartShowDelete;
        }
    }
}
