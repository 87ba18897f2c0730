/*
 * Holds the state of one video being prepared for publishing: the source video loaded into an edit
 * SDK, the chosen cover bitmap, recording and editing music, and a record of what will be
 * published. A static current session is handed out by getInstance, and a session put in the stash
 * set is replaced by a fresh one on the next call. Publishing runs in order: generateVideo picks
 * save files, writes the cover PNG on a background task, then either reports the source video
 * directly or has the SDK encode an edited video. SDK progress and results reach the caller
 * through a GenerateVideoCallback, and only while one is set. release deletes the files, destroys
 * the SDK and clears the current session.
 */
package com.raltedex.live.module.smv.record.common;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.raltedex.live.module.livesdk.tencent.common.TCLocalVideoInfo;
import com.raltedex.live.module.log.PublishVideoLogger;
import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.model.VideoMusicModel;
import com.raltedex.live.module.smv.record.sdk.IEditVideoSDK;
import com.raltedex.live.module.smv.record.sdk.impl.TCEditVideoSDK;
import com.sd.lib.context.FContext;
import com.sd.lib.log.FLogger;
import com.sd.lib.stream.FStream;
import com.sd.lib.stream.FStreamManager;
import com.sd.lib.task.FTask;
import com.sd.lib.utils.FFileUtil;
import com.sd.lib.utils.FImageUtil;
import com.sd.libcore.utils.FCommonCallback;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * 发布视频的会话
 */
public class PublishVideoSession
{
    /**
     * The session getInstance returns; it is replaced when stashed and cleared by release of that
     * same session.
     */
    private static PublishVideoSession sInstance;
    /**
     * Static and kept in insertion order, so stashed sessions outlive the current one until each
     * is released.
     */
    private static Set<PublishVideoSession> mStashSet;

    private PublishVideoSession()
    {
        // Each session starts with its own empty record.
        videoInfo = new VideoRecordedInfo();
    }

    /**
     * A current session that has been stashed is not returned: it stays in the stash and a new
     * empty session becomes current.
     */
    public static PublishVideoSession getInstance()
    {
        if (sInstance == null)
        {
            synchronized (PublishVideoSession.class)
            {
                if (sInstance == null)
                {
                    sInstance = new PublishVideoSession();
                }
            }
        } else if (getStashSet().contains(sInstance))
        {
            synchronized (PublishVideoSession.class)
            {
                sInstance = new PublishVideoSession();
            }
        }
        return sInstance;
    }

    /**
     * 录制和编辑视频生成的临时路径
     *
     * @return
     */
    public static File getVideoDir()
    {
        return FFileUtil.getCacheDir("smv", FContext.get());
    }

    /**
     * Created on first use and shared by all sessions.
     */
    public static Set<PublishVideoSession> getStashSet()
    {
        if (mStashSet == null)
        {
            mStashSet = new LinkedHashSet<>();
        }
        return mStashSet;
    }

    /**
     * 把会话加入到缓存列表
     */
    public void addToStash()
    {
        // Stashing does not touch sInstance; getInstance notices the stash and makes a new current
        // session.
        if (!getStashSet().contains(this))
        {
            getStashSet().add(this);
        }
    }

    /**
     * Held per session, so stashed and current sessions keep separate records. The constructor
     * starts each session with an empty record.
     */
    private VideoRecordedInfo videoInfo = null;

    /**
     * Rebuilds an empty record after cancelGenerateVideo has dropped it, so callers never get
     * null.
     */
    public VideoRecordedInfo getVideoInfo() {
        if (videoInfo == null) {
            videoInfo = new VideoRecordedInfo();
        }
        return videoInfo;
    }

    /**
     * What will be published: the final video path, the cover path, goods, music and whether the
     * video was edited.
     */
    public static class VideoRecordedInfo {
        public static class Goods {
            public String id;
            public String name;
            public boolean showGoods;
            public int podcastGood;
        }

        public String videoPath;
        public String videoCover;

        /**
         * Held per record, so each VideoRecordedInfo has its own goods and music.
         */
        public Goods goods;
        public VideoMusicModel videoMusic;

        // 是否编辑过
        public boolean edited;

        public VideoMusicModel getVideoMusic() {
            if (videoMusic == null) {
                videoMusic = new VideoMusicModel();
            }
            return videoMusic;
        }

        public Goods getGoods() {
            if (goods == null) {
                goods = new Goods();
            }
            return goods;
        }

    }

    /**
     * 当前选择的音乐
     */
    private VideoMusicModel mRecordMusicModel;
    /**
     * Music picked on the edit page; getPublishMusicModel prefers it over the recording music.
     */
    private VideoMusicModel mEditMusicModel;

    /**
     * The recording choice is kept apart from the record's music, so getPublishMusicModel still
     * sees it after the edit page sets its own.
     */
    public void setRecordMusicModel(VideoMusicModel item) {
        mRecordMusicModel = item;
        FLogger.get(PublishVideoLogger.class).info("setRecordMusicModel:" + item);
        // Always overwrites the record's music, even with null.
        getVideoInfo().videoMusic = item;
    }

    public void setEditMusicModel(VideoMusicModel item) {
        mEditMusicModel = item;
        FLogger.get(PublishVideoLogger.class).info("setEditMusicModel:" + item);

        // Edit-page music only fills the record's music when none is set; passing null leaves it
        // unchanged.
        if (item != null) {
            if (getVideoInfo().videoMusic == null) {
                getVideoInfo().videoMusic = item;
            }
        }
    }

    /**
     * 视频文件
     */
    private File mSaveVideoFile;
    /**
     * 视频封面文件
     */
    private File mSaveCoverFile;
    /**
     * 处理封面的子线程
     */
    private FTask mSaveCoverTask;
    /**
     * 判断视频是否在生成中
     */
    private volatile boolean mIsGenerateVideo = false;

    /**
     * 录制视频或编辑视频
     *
     * @param videoPath
     * @param isRecordVideo
     * @return
     */
    public TCLocalVideoInfo setVideoPath(String videoPath, boolean isRecordVideo) {
        // Null or empty paths are rejected before the SDK is touched.
        if (TextUtils.isEmpty(videoPath))
        {
            throw new IllegalArgumentException("videoPath is empty");
        }
        FLogger.get(PublishVideoLogger.class).info("setVideoPath:" + videoPath + " isRecordVideo:" + isRecordVideo);
        // For a new recording the SDK path is cleared first, then the new file is loaded; the
        // SDK's result describes the loaded video.
        if (isRecordVideo) {
            getEditVideoSDK().setVideoPath(null, null);
        }

        return getEditVideoSDK().setVideoPath(videoPath, null);
    }

    public boolean isGenerateVideo()
    {
        // True while the cover is still being written or while the SDK is encoding.
        return mSaveCoverTask != null || mIsGenerateVideo;
    }

    /**
     * 优先返回剪辑页面音乐
     */
    public VideoMusicModel getPublishMusicModel() {
        // Edit music wins, then recording music; null when neither was chosen.
        if (mEditMusicModel != null) {
            return mEditMusicModel;
        }

        if (mRecordMusicModel != null) {
            return mRecordMusicModel;
        }
        return null;
    }

    public String getVideoPath()
    {
        // Comes from the SDK's loaded source, not from the record's videoPath.
        return getEditVideoSDK().getVideoPath();
    }

    /**
     * 封面截图
     */
    private Bitmap mCoverBitmap;

    /**
     * 获取封面Bitmap
     *
     * @return
     */
    public Bitmap getCoverBitmap() {
        return mCoverBitmap;
    }

    /**
     * 设置封面
     *
     * @param bmp
     */
    public void setCoverBitmap(Bitmap bmp) {
        mCoverBitmap = bmp;
        FLogger.get(PublishVideoLogger.class).info("setCoverBitmap:" + bmp);
    }

    /**
     * 重置编辑页面
     */
    public void resetEditPage() {
        FLogger.get(PublishVideoLogger.class).info("resetEditPage start");

        // Clearing edit music with null leaves the record's videoMusic as it was.
        setCoverBitmap(null);
        setEditMusicModel(null);

        // Edit settings go back to these defaults and playback stops; the SDK instance itself is
        // kept.
        getEditVideoSDK().setVideoVolume(100);
        getEditVideoSDK().getBGM().setBGMVolume(50);
        getEditVideoSDK().getBGM().setBGMPath(null);
        getEditVideoSDK().setBeautyFilter(null);
        getEditVideoSDK().stopPlay();

        FLogger.get(PublishVideoLogger.class).info("resetEditPage end");
    }

    /**
     * 退出发布界面回调
     */
    public void closePublishVideoPage()
    {
        FLogger.get(PublishVideoLogger.class).info("closePublishVideoPage");
        // Delivered through an FStream proxy to the registered ClosePublishVideoPageCallback
        // listeners.
        new FStream.ProxyBuilder().build(ClosePublishVideoPageCallback.class).onClosePublishVideoPage();
    }

    /**
     * 释放
     */
    public void release()
    {
        FLogger.get(PublishVideoLogger.class).info("release");

        // Leaving the stash first means a later getInstance will not treat this session as
        // stashed.
        if (getStashSet().contains(this))
        {
            getStashSet().remove(this);
        }

        // Files are removed before the SDK is destroyed, and the singleton is cleared last.
        deleteFile();
        releaseEditVideo();
        synchronized (PublishVideoSession.class)
        {
            // Clears the singleton only when the released session is the current one.
            if (sInstance == this)
            {
                sInstance = null;
            }
        }
    }

    /**
     * 删除视频和封面文件
     */
    public void deleteFile()
    {
        // Cancelling first and nulling the file fields makes a cover save still in flight report
        // failure instead of success.
        cancelSaveCoverTask();
        deleteSaveCoverFile();
        deleteSaveVideoFile();
    }

    /**
     * 重置文件
     */
    public void resetFile()
    {
        // Only drops the references: the files stay on disk and a running cover task is not
        // cancelled, so the next initSaveFile picks new names.
        mSaveCoverTask = null;
        mSaveCoverFile = null;
        mSaveVideoFile = null;
    }

    /**
     * 释放编辑视频资源
     */
    public void releaseEditVideo()
    {
        // Unregisters the SDK listener before the SDK goes away; the next getEditVideoSDK builds a
        // new one.
        setGenerateVideoCallback(null);

        if (mEditVideoSDK != null)
        {
            mEditVideoSDK.destroy();
            mEditVideoSDK = null;
        }
    }

    // -------------------------Edit Video SDK----------------------------

    private IEditVideoSDK mEditVideoSDK;

    public IEditVideoSDK getEditVideoSDK()
    {
        if (mEditVideoSDK == null)
        {
            // Created lazily with the app context and set to loop, so edit-page preview repeats.
            mEditVideoSDK = new TCEditVideoSDK(null);
            mEditVideoSDK.init(FContext.get());
            mEditVideoSDK.setLoopPlay(true);
        }
        return mEditVideoSDK;
    }

    // -------------------------Edit Video SDK----------------------------

    // -------------------------Generate Video----------------------------

    public interface GenerateVideoCallback
    {
        void onSuccess(String videoPath, String coverPath);

        void onError(String error);

        void onProgress(int progress);
    }

    private GenerateVideoCallback mGenerateVideoCallback;

    /**
     * Falls back to a no-op callback so event handlers can call it without null checks.
     */
    private GenerateVideoCallback getGenerateVideoCallback()
    {
        if (mGenerateVideoCallback == null)
        {
            mGenerateVideoCallback = new GenerateVideoCallback()
            {
                @Override
                public void onSuccess(String videoPath, String coverPath)
                {
                }

                @Override
                public void onError(String error)
                {
                }

                @Override
                public void onProgress(int progress)
                {
                }
            };
        }
        return mGenerateVideoCallback;
    }

    public void setGenerateVideoCallback(GenerateVideoCallback callback)
    {
        mGenerateVideoCallback = callback;
        FLogger.get(PublishVideoLogger.class).info("setGenerateVideoCallback:" + callback);
        // SDK generate events reach this session only while a callback is set; passing null stops
        // them.
        if (callback != null)
        {
            FStreamManager.getInstance().register(mVideoGenerateCallback);
        } else
        {
            FStreamManager.getInstance().unregister(mVideoGenerateCallback);
        }
    }

    private final IEditVideoSDK.VideoGenerateCallback mVideoGenerateCallback = new IEditVideoSDK.VideoGenerateCallback()
    {
        @Override
        public void onGenerateProgress(float progress)
        {
            // The float progress is scaled to a percent and truncated, e.g. 0.925 becomes 92; only
            // values above 90 are logged.
            final int intProgress = (int) (progress * 100);
            if (intProgress > 90)
            {
                FLogger.get(PublishVideoLogger.class).info("onGenerateProgress:" + intProgress);
            }
            getGenerateVideoCallback().onProgress(intProgress);
        }

        @Override
        public void onGenerateSuccess()
        {
            mIsGenerateVideo = false;
            FLogger.get(PublishVideoLogger.class).info("onGenerateSuccess");

            // Uses the save files that generateVideoInternal encoded into, so both must still be
            // set when the SDK finishes.
            final String videoPath = mSaveVideoFile.getAbsolutePath();
            final String coverPath = mSaveCoverFile.getAbsolutePath();
            getGenerateVideoCallback().onSuccess(videoPath, coverPath);
        }

        @Override
        public void onGenerateFail(int errorCode, String errorMsg)
        {
            mIsGenerateVideo = false;
            FLogger.get(PublishVideoLogger.class).severe("onGenerateFail code:" + errorCode + "desc:" + errorMsg);

            getGenerateVideoCallback().onError(errorMsg);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> streamDef)
        {
            // Ties this listener to the tag of the current SDK instance, creating the SDK if none
            // exists.
            return getEditVideoSDK().getTag();
        }
    };

    /**
     * 生成视频和封面
     */
    public void generateVideo()
    {
        // If no cache dir is available, the error goes to the callback and nothing else runs.
        if (!initSaveFile())
        {
            FLogger.get(PublishVideoLogger.class).severe("generateVideo error create smv dir failed");
            getGenerateVideoCallback().onError(
                    FContext.get().getResources().getString(R.string.smv_edit_tips_init_video_path_failed));
            return;
        }

        FLogger.get(PublishVideoLogger.class).info("generateVideo callback:" + getGenerateVideoCallback());

        // The cover is written before the video step, so the record's cover path is set by the
        // time generateVideoInternal runs.
        saveCoverFile(new FCommonCallback<File>()
        {
            @Override
            public void onSuccess(File file)
            {
                getVideoInfo().videoCover = file.getAbsolutePath();
                generateVideoInternal(); // 保存封面成功，生成视频
            }

            @Override
            public void onError(int code, String error)
            {
                // Only the message is passed on; the error code from saveCoverFile is dropped.
                getGenerateVideoCallback().onError(error);
            }
        });
    }

    /**
     * 取消生成视频
     */
    public void cancelGenerateVideo()
    {
        FLogger.get(PublishVideoLogger.class).info("cancelGenerateVideo mIsGenerateVideo:" + mIsGenerateVideo);

        // Deletes both save files, so a later generateVideo starts with new file names.
        cancelSaveCoverTask();
        deleteSaveCoverFile();
        deleteSaveVideoFile();

        // Cancelling also clears the record's goods and music and drops the record. getVideoInfo
        // then builds an empty one.
        if (videoInfo != null) {
            videoInfo.goods = null;
            videoInfo.videoMusic = null;
            videoInfo.edited = false;
            videoInfo = null;
        }

        // The SDK is asked to stop only if an encode is actually running.
        if (mIsGenerateVideo)
        {
            getEditVideoSDK().cancel();
            mIsGenerateVideo = false;
        }
    }

    /**
     * 生成视频
     */
    private void generateVideoInternal()
    {
        FLogger.get(PublishVideoLogger.class).info("generateVideoInternal callback:" + mGenerateVideoCallback + " mIsGenerateVideo:" + mIsGenerateVideo);
        // A second call while encoding does nothing; the running encode reports through the
        // callback.
        if (mIsGenerateVideo)
        {
            return;
        }

        // The record first points at the save file; the unedited branch below replaces it.
        getVideoInfo().videoPath = mSaveVideoFile.getAbsolutePath();
        // Unedited video skips encoding: success carries the SDK's source path and the saved cover
        // path.
        if (!getVideoInfo().edited) {
            // 未编辑过，直接使用原视频
            getVideoInfo().videoPath = getVideoPath();
            getGenerateVideoCallback().onSuccess(getVideoInfo().videoPath, mSaveCoverFile.getAbsolutePath());
            return;
        }

        // Both files already present means an earlier encode finished, so success is reported
        // without encoding again.
        if (mSaveVideoFile.exists() && mSaveCoverFile.exists())
        {
            FLogger.get(PublishVideoLogger.class).info("generateVideoInternal cancelled file already saved");
            getGenerateVideoCallback().onSuccess(mSaveVideoFile.getAbsolutePath(), mSaveCoverFile.getAbsolutePath());
        } else
        {
            // Set before starting; cleared by onGenerateSuccess, onGenerateFail or
            // cancelGenerateVideo.
            mIsGenerateVideo = true;
            File file = mSaveVideoFile;
            getEditVideoSDK().generateVideo(IEditVideoSDK.VideoCompression.Video720P, file.getAbsolutePath());
        }
    }

    // -------------------------Generate Video----------------------------

    /**
     * 初始化视频和封面路径
     */
    private boolean initSaveFile()
    {
        File smvDir = getVideoDir();
        if (smvDir == null)
        {
            FLogger.get(PublishVideoLogger.class).severe("initSaveFile failed: create smv dir error");
            return false;
        }

        // One timestamp names both files when both are new, e.g. 12345 gives 12345.mp4 and
        // 12345.png.
        final long time = System.currentTimeMillis();

        // Existing names are kept, so repeated generateVideo calls reuse the same files and can
        // hit the already-saved shortcuts.
        if (mSaveVideoFile == null)
        {
            mSaveVideoFile = new File(smvDir, time + ".mp4");
        }
        if (mSaveCoverFile == null)
        {
            mSaveCoverFile = new File(smvDir, time + ".png");
        }

        FLogger.get(PublishVideoLogger.class).info("initSaveFile success video:" + mSaveVideoFile.getAbsolutePath() + " cover:" + mSaveCoverFile.getAbsolutePath());
        return true;
    }

    /**
     * 删除视频封面文件
     */
    private void deleteSaveCoverFile()
    {
        if (mSaveCoverFile != null)
        {
            // The field is cleared even if delete fails, so the next initSaveFile picks a new
            // name.
            mSaveCoverFile.delete();
            mSaveCoverFile = null;
            FLogger.get(PublishVideoLogger.class).info("deleteSaveCoverFile");
        }
    }

    /**
     * 删除视频文件
     */
    private void deleteSaveVideoFile()
    {
        if (mSaveVideoFile != null)
        {
            mSaveVideoFile.delete();
            mSaveVideoFile = null;
            FLogger.get(PublishVideoLogger.class).info("deleteSaveVideoFile");
        }
    }

    /**
     * 保存视频封面
     */
    private void saveCoverFile(final FCommonCallback<File> callback)
    {
        // With no cover bitmap the caller gets error code -1 at once.
        if (mCoverBitmap == null)
        {
            FLogger.get(PublishVideoLogger.class).severe("saveCoverFile error cover is empty");
            callback.onError(-1, "cover is empty");
            return;
        }

        // While a save is running, a new request returns without calling either callback.
        if (mSaveCoverTask != null)
        {
            FLogger.get(PublishVideoLogger.class).info("saveCoverFile cancelled task is running");
            return;
        }

        // A cover already written for these save files is reused without writing again.
        if (mSaveCoverFile != null && mSaveCoverFile.exists())
        {
            FLogger.get(PublishVideoLogger.class).info("saveCoverFile cancelled already saved");
            callback.onSuccess(mSaveCoverFile);
            return;
        }

        // The UUID links the start, result and finish log lines of one save.
        final String uuid = UUID.randomUUID().toString();
        FLogger.get(PublishVideoLogger.class).info("saveCoverFile start uuid:" + uuid);
        mSaveCoverTask = new FTask()
        {
            @Override
            protected void onRun() throws Exception
            {
                final long startTime = System.currentTimeMillis();
                // The bitmap and target file are read from the fields when the task runs, at PNG
                // quality 100.
                final boolean saveCover = FImageUtil.bitmapToFile(mCoverBitmap, mSaveCoverFile, Bitmap.CompressFormat.PNG, 100);
                FLogger.get(PublishVideoLogger.class).info("saveCoverFile result:" + saveCover + " time:" + (System.currentTimeMillis() - startTime) + " uuid:" + uuid);

                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // Success also needs the cover file field to still be set; deleteFile or
                        // cancelGenerateVideo meanwhile turn the result into an error.
                        if (saveCover && mSaveCoverFile != null)
                        {
                            callback.onSuccess(mSaveCoverFile);
                        } else
                        {
                            callback.onError(-1, FContext.get().getResources().getString(R.string.smv_edit_tips_save_cover_failed));
                        }
                    }
                });
            }

            @Override
            protected void onFinish()
            {
                super.onFinish();
                // Clears the field only if no newer task has replaced this one.
                if (mSaveCoverTask == this)
                {
                    mSaveCoverTask = null;
                }
                FLogger.get(PublishVideoLogger.class).info("saveCoverFile onFinish uuid:" + uuid);
            }
        };
        mSaveCoverTask.submit();
    }

    /**
     * 取消保存视频封面Task
     */
    private void cancelSaveCoverTask()
    {
        if (mSaveCoverTask != null)
        {
            // The field is cleared at once so isGenerateVideo reads false and a new save can
            // start.
            mSaveCoverTask.cancel(true);
            mSaveCoverTask = null;
            FLogger.get(PublishVideoLogger.class).severe("cancelSaveCoverTask");
        }
    }

    /**
     * 关闭发布视频界面回调
     */
    public interface ClosePublishVideoPageCallback extends FStream
    {
        /**
         * Receives the event sent by closePublishVideoPage to listeners registered with the stream
         * manager.
         */
        void onClosePublishVideoPage();
    }
}
