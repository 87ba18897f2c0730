/*
 * Coordinates editing and export of a recorded short video. It owns a lazily built TxVideoEditSDK,
 * the chosen music, a cover bitmap, and the cover and video files in the smv cache directory.
 * generateVideo picks file names and writes the cover as a PNG on a background task.
 * generateVideoInternal then returns the recorded output path, reuses existing files, or
 * compresses to 720P. Compression results come back through sdkListener, which is registered only
 * while a GenerateCallback is set. Results go into a static EditState, and release or
 * cancelGenerateVideo delete the temporary files.
 */
package com.raltedex.live.module.smv.record.edit;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.raltedex.live.module.livesdk.tencent.editor.TencentVideoInfo;
import com.raltedex.live.module.log.PublishVideoLogger;
import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.model.VideoMusicModel;
import com.raltedex.live.module.smv.record.sdk.IEditVideoSDK;
import com.raltedex.live.module.smv.record.sdk.tencent.TxVideoEditSDK;
import com.sd.lib.utils.FFileUtil;
import com.sd.lib.utils.FImageUtil;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

public class VideoEditManager
{
    public interface GenerateCallback
    {
        void onProgress(int progress);

        void onFail(String error);

        void onSuccess(String videoPath, String coverPath);
    }

    public interface CloseEvent extends com.sd.lib.stream.FStream
    {
        void onClose();
    }


    private static VideoEditManager instance;

    /**
     * Instances kept by register; getInstance replaces a registered instance with a fresh one, so
     * a registered manager keeps its state while later callers get a new manager.
     */
    private static Set<VideoEditManager> instances;

    private IEditVideoSDK editSdk;

    /**
     * Static, so each new manager's constructor replaces the state that every instance sees;
     * cancelGenerateVideo sets it to null and getSharedState rebuilds it on demand.
     */
    private static EditState sharedState;

    private VideoMusicModel recordMusic;
    private VideoMusicModel editMusic;
    private Bitmap coverBitmap;
    private File coverFile;
    private File videoFile;

    private com.sd.lib.f.FLoggedTask coverTask;

    private GenerateCallback generateCallback;
    /**
     * volatile so a write on one thread is seen by reads on another. It is set true just before
     * compressTo and cleared by the listener's onFinish or onStart, or by cancelGenerateVideo.
     */
    private volatile boolean generating = false;

    /**
     * Each construction, including the replacements made by getInstance, discards the previous
     * shared EditState for all instances.
     */
    private VideoEditManager()
    {
        //初始化状态
        sharedState = new EditState();
    }

    public static VideoEditManager getInstance()
    {
        // Creation on the first call is double-checked. Once an instance exists, it is swapped for
        // a new one only if register put it in the retained set: after register, the next
        // getInstance returns a different manager while the registered one stays in getInstances.
        if (instance == null)
        {
            synchronized (VideoEditManager.class)
            {
                if (instance == null)
                {
                    instance = new VideoEditManager();
                }
            }
        } else
        {
            if (getInstances().contains(instance))
            {
                synchronized (VideoEditManager.class)
                {
                    instance = new VideoEditManager();
                }
            }
        }

        return instance;
    }

    /**
     * 返回smv的缓存路径
     */
    public static File getCacheDir()
    {
        // initSaveFile treats a null result from this as failure.
        return FFileUtil.getCacheDir("smv", com.sd.lib.context.FContext.get());
    }

    public static Set<VideoEditManager> getInstances()
    {
        if (instances == null)
        {
            instances = new LinkedHashSet<>();
        }
        return instances;
    }

    /**
     * 注册保留实例
     */
    public void register()
    {
        if (getInstances().contains(this))
        {
            return;
        }

        getInstances().add(this);
    }

    /**
     * 返回共享状态
     */
    public EditState getSharedState()
    {
        if (sharedState == null)
        {
            sharedState = new EditState();
        }
        return sharedState;
    }

    /**
     * 设置录制的音乐
     */
    public void setRecordMusic(VideoMusicModel musicModel)
    {
        // Always overwrites the static EditState.music, even with null; getSharedState is called
        // first only so that a shared state exists.
        recordMusic = musicModel;
        com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("setRecordMusicModel:" + musicModel);

        getSharedState();
        EditState.music = musicModel;
    }

    /**
     * 设置编辑的音乐
     */
    public void setEditMusic(VideoMusicModel musicModel)
    {
        this.editMusic = musicModel;
        com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("setEditMusicModel:" + musicModel);

        // A null edit music clears only this manager's field. A non-null one becomes the shared
        // music only when none is set, so a record music set earlier stays in EditState.music.
        if (musicModel != null)
        {
            getSharedState();
            if (EditState.music == null)
            {
                getSharedState();
                EditState.music = musicModel;
            }
        }
    }

    public TencentVideoInfo setVideoPath(String path, boolean isRecordVideo)
    {
        // A null or empty path throws IllegalArgumentException. For a recorded video the editor is
        // first swapped to null and then to path, and the returned info comes from the second
        // swap.
        if (TextUtils.isEmpty(path))
        {
            throw new IllegalArgumentException("videoPath is empty");
        }
        com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("setVideoPath:" + path + " isRecordVideo:" + isRecordVideo);
        if (isRecordVideo)
        {
            getEditSdk().swapEditor(null, null);
        }
        return getEditSdk().swapEditor(path, null);
    }

    public boolean isBusy()
    {
        return coverTask != null || generating;
    }

    /**
     * 返回应该使用的音乐
     */
    public VideoMusicModel getMusic()
    {
        // Edit music wins over record music; the result is null when neither is set.
        if (editMusic != null)
        {
            return editMusic;
        } else if (recordMusic != null)
        {
            return recordMusic;
        }
        return null;
    }

    /**
     * 输出视频路径
     */
    public String getOutputPath()
    {
        return getEditSdk().getSourcePath();
    }

    /**
     * 返回设置的封面bitmap
     */
    public Bitmap getCoverBitmap()
    {
        return coverBitmap;
    }

    /**
     * 设置封面用的bitmap
     */
    public void setCoverBitmap(Bitmap coverBitmap)
    {
        this.coverBitmap = coverBitmap;
        com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("setCoverBitmap:" + coverBitmap);
    }

    /**
     * 重置编辑状态
     */
    public void resetEditPage()
    {
        com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("resetEditPage start");
        // Clears the cover and background music in both the manager and the SDK, then releases the
        // SDK; unlike releaseEditSdk, this keeps the SDK instance.
        setCoverBitmap(null);
        setEditMusic(null);
        getEditSdk().setRotation(100);
        getEditSdk().getBgmController().setBgmVolume(50);
        getEditSdk().getBgmController().setBgmPath(null);
        getEditSdk().setCoverBitmap(null);
        getEditSdk().release();
        com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("resetEditPage end");
    }

    /**
     * 关闭发布页面（关闭标记页面）
     */
    public void closePublishPage()
    {
        com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("closePublishVideoPage");
        // Notifies through a CloseEvent proxy built by FStream.ProxyBuilder instead of a held
        // listener reference.
        new com.sd.lib.stream.FStream.ProxyBuilder().build(CloseEvent.class).onClose();
    }

    public void release()
    {
        com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("release");

        // Drops this manager from the retained set, deletes the temporary files and cancels the
        // SDK, then clears the singleton so the next getInstance builds a new manager and shared
        // state.
        if (getInstances().contains(this))
        {
            getInstances().remove(this);
        }

        deleteTempFiles();
        releaseEditSdk();

        synchronized (VideoEditManager.class)
        {
            instance = null;
        }
    }

    /**
     * 删除临时文件
     */
    public void deleteTempFiles()
    {
        // The cover task is cancelled first, then both files are deleted and their references
        // nulled, so the next generateVideo picks new file names.
        cancelSaveCoverTask();
        deleteSaveCoverFile();
        deleteSaveVideoFile();
    }

    /**
     * 清理文件引用
     */
    public void clearFileRefs()
    {
        // Only forgets the references: the files stay on disk, the cover task is not cancelled,
        // and later deleteTempFiles calls no longer reach these files.
        coverTask = null;
        coverFile = null;
        videoFile = null;
    }

    public void releaseEditSdk()
    {
        // Clearing the callback also unregisters sdkListener before the SDK is cancelled and
        // dropped.
        setGenerateCallback(null);
        if (editSdk != null)
        {
            editSdk.cancel();
            editSdk = null;
        }
    }

    public IEditVideoSDK getEditSdk()
    {
        if (editSdk == null)
        {
            // Built on first use with the app context and looping on; releaseEditSdk drops it, so
            // the next call builds a fresh one.
            editSdk = new TxVideoEditSDK(null);
            editSdk.attachContext(com.sd.lib.context.FContext.get());
            editSdk.setLooping(true);
        }
        return editSdk;
    }

    private GenerateCallback getGenerateCallback()
    {
        // Falls back to a stored no-op callback so callers never check for null; unlike
        // setGenerateCallback, this fallback does not register sdkListener.
        if (generateCallback == null)
        {
            generateCallback = new GenerateCallback()
            {
                @Override
                public void onProgress(int progress)
                {
                }

                @Override
                public void onFail(String error)
                {
                }

                @Override
                public void onSuccess(String videoPath, String coverPath)
                {
                }
            };
        }
        return generateCallback;
    }

    private final IEditVideoSDK.OnSaveListener sdkListener = new IEditVideoSDK.OnSaveListener()
    {
        @Override
        public void onProgress(float progress)
        {
            // Progress arrives as a fraction: 0.955 truncates to 95 and is logged, while 0.5
            // becomes 50 and is only forwarded.
            int progressInt = (int) (progress * 100);
            if (progressInt > 90)
            {
                com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("onGenerateProgress:" + progressInt);
            }
            getGenerateCallback().onProgress(progressInt);
        }

        @Override
        public void onFinish(int code, String msg)
        {
            // Every onFinish, whatever its code, ends generation and is reported as a failure with
            // msg.
            generating = false;
            com.sd.lib.log.FLogger.get(PublishVideoLogger.class).severe("onGenerateFail code:" + code + "desc:" + msg);
            getGenerateCallback().onFail(msg);
        }

        @Override
        public void onStart()
        {
            // Success is reported from onStart, using the absolute paths of videoFile and
            // coverFile, so both must still be set when it arrives.
            generating = false;
            com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("onGenerateSuccess");
            String videoPath = videoFile.getAbsolutePath();
            String coverPath = coverFile.getAbsolutePath();
            getGenerateCallback().onSuccess(videoPath, coverPath);
        }

        @Override
        public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> event)
        {
            return getEditSdk().getOutputPath();
        }
    };

    public void setGenerateCallback(GenerateCallback callback)
    {
        // Passing null unregisters sdkListener; any non-null callback registers it again.
        generateCallback = callback;
        com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("setGenerateVideoCallback:" + callback);

        com.sd.lib.e.FStreamRegistry registry = com.sd.lib.e.FStreamRegistry.getInstance();
        if (callback != null)
        {
            registry.register(sdkListener);
        } else
        {
            registry.unregister(sdkListener);
        }
    }

    public void generateVideo()
    {
        // File names are fixed before the cover is saved, because the cover task writes into
        // coverFile.
        if (!initSaveFile())
        {
            com.sd.lib.log.FLogger.get(PublishVideoLogger.class).severe("generateVideo error create smv dir failed");
            getGenerateCallback().onFail(com.sd.lib.context.FContext.get().getResources().getString(R.string.smv_edit_tips_init_video_path_failed));
            return;
        }

        com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("generateVideo callback:" + getGenerateCallback());
        saveCoverFile(new com.sd.libcore.utils.FCommonCallback<File>()
        {
            @Override
            public void onSuccess(File file)
            {
                // The cover path goes into shared state before the video step, so it is set even
                // when that step returns early.
                getSharedState().coverPath = file.getAbsolutePath();
                generateVideoInternal();
            }

            @Override
            public void onError(int code, String msg)
            {
                // A missing cover bitmap or a failed PNG write ends here; if a save is already
                // running, neither branch is called.
                getGenerateCallback().onFail(msg);
            }
        });
    }

    public void cancelGenerateVideo()
    {
        com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("cancelGenerateVideo mIsGenerateVideo:" + generating);
        // Cancels any cover save and deletes both files, then clears the static music and session
        // and drops the shared state, so a later getSharedState starts with a new EditState.
        cancelSaveCoverTask();
        deleteSaveCoverFile();
        deleteSaveVideoFile();

        if (sharedState != null)
        {
            EditState.session = null;
            EditState.music = null;
            sharedState.needGenerate = false;
            sharedState = null;
        }

        if (generating)
        {
            getEditSdk().save();
            generating = false;
        }
    }

    private void generateVideoInternal()
    {
        com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("generateVideoInternal callback:" + generateCallback + " mIsGenerateVideo:" + generating);
        // A second call while compression runs is ignored.
        if (generating)
        {
            return;
        }

        getSharedState().videoPath = videoFile.getAbsolutePath();

        //不需要二次编辑，直接使用录制保存出来的视频路径
        if (!getSharedState().needGenerate)
        {
            // Without a re-encode, the SDK source path is the result, and the cover path still
            // comes from coverFile.
            getSharedState().videoPath = getOutputPath();
            getGenerateCallback().onSuccess(getSharedState().videoPath, coverFile.getAbsolutePath());
            return;
        }

        //文件已经存在，直接回调成功，不再走压缩流程
        if (videoFile.exists() && coverFile.exists())
        {
            com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("generateVideoInternal cancelled file already saved");
            getGenerateCallback().onSuccess(videoFile.getAbsolutePath(), coverFile.getAbsolutePath());
            return;
        }
        // The flag is raised before compressTo so a repeat call returns early; compression writes
        // 720P output into videoFile and results arrive through sdkListener.
        generating = true;
        File outputFile = videoFile;
        getEditSdk().compressTo(IEditVideoSDK.VideoCompression.Video720P, outputFile.getAbsolutePath());
    }

    /**
     * 初始化保存文件
     *
     * @return 是否已经成功初始化文件
     */
    private boolean initSaveFile()
    {
        File dir = getCacheDir();
        if (dir == null)
        {
            com.sd.lib.log.FLogger.get(PublishVideoLogger.class).severe("initSaveFile failed: create smv dir error");
            return false;
        }

        // Both new names share one millisecond timestamp: time 12345 gives 12345.mp4 and
        // 12345.png. A file already chosen keeps its name until a delete sets it back to null.
        long time = System.currentTimeMillis();

        if (videoFile == null)
        {
            videoFile = new File(dir, time + ".mp4");
        }
        if (coverFile == null)
        {
            coverFile = new File(dir, time + ".png");
        }

        com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("initSaveFile success video:" + videoFile.getAbsolutePath() + " cover:" + coverFile.getAbsolutePath());
        return true;
    }

    /**
     * 删除保存的封面文件
     */
    private void deleteSaveCoverFile()
    {
        if (coverFile != null)
        {
            // After the reference is nulled, a pending save's UI step reports failure, because it
            // checks coverFile for null.
            coverFile.delete();
            coverFile = null;
            com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("deleteSaveCoverFile");
        }
    }

    /**
     * 删除保存的视频文件
     */
    private void deleteSaveVideoFile()
    {
        if (videoFile != null)
        {
            videoFile.delete();
            videoFile = null;
            com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("deleteSaveVideoFile");
        }
    }

    /**
     * 保存封面图片
     */
    private void saveCoverFile(final com.sd.libcore.utils.FCommonCallback<File> callback)
    {
        // Three early exits: no bitmap reports an error, a running task returns without calling
        // back, and an existing cover file is reused at once.
        if (coverBitmap == null)
        {
            com.sd.lib.log.FLogger.get(PublishVideoLogger.class).severe("saveCoverFile error cover is empty");
            callback.onError(-1, "cover is empty");
            return;
        }

        if (coverTask != null)
        {
            com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("saveCoverFile cancelled task is running");
            return;
        }

        //已经存在，直接回调成功
        if (coverFile != null && coverFile.exists())
        {
            com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("saveCoverFile cancelled already saved");
            callback.onSuccess(coverFile);
            return;
        }

        // The random id only links the start, result and finish log lines of one save.
        final String uuid = UUID.randomUUID().toString();
        com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("saveCoverFile start uuid:" + uuid);

        coverTask = new com.sd.lib.f.FLoggedTask()
        {
            @Override
            protected void runInBackground() throws Exception
            {
                long now = System.currentTimeMillis();
                // Writes the bitmap as a PNG at quality 100 inside runInBackground; the result is
                // handed on through runOnUiThread.
                final boolean success = FImageUtil.bitmapToFile(coverBitmap, coverFile, Bitmap.CompressFormat.PNG, 100);
                com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("saveCoverFile result:" + success + " time:" + (System.currentTimeMillis() - now) + " uuid:" + uuid);

                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // coverFile may have been deleted and nulled meanwhile, and that case is
                        // reported as a failure.
                        if (success && coverFile != null)
                        {
                            callback.onSuccess(coverFile);
                        } else
                        {
                            callback.onError(-1, com.sd.lib.context.FContext.get().getResources().getString(R.string.smv_edit_tips_save_cover_failed));
                        }
                    }
                });
            }

            @Override
            protected void onTaskFinished()
            {
                super.onTaskFinished();
                // Clears the field only if it still points at this task, so a task that was
                // cancelled and replaced cannot clear the newer one.
                if (coverTask == this)
                {
                    coverTask = null;
                }
                com.sd.lib.log.FLogger.get(PublishVideoLogger.class).info("saveCoverFile onFinish uuid:" + uuid);
            }
        };
        coverTask.submit();
    }

    private void cancelSaveCoverTask()
    {
        if (coverTask != null)
        {
            // The field is cleared at once, so isBusy turns false without waiting for
            // onTaskFinished.
            coverTask.cancel(true);
            coverTask = null;
            com.sd.lib.log.FLogger.get(PublishVideoLogger.class).severe("cancelSaveCoverTask");
        }
    }

    /**
     * Holds one export's result paths and the needGenerate flag per instance, while music and
     * session are static and so outlive any replacement of the shared state.
     */
    public static class EditState
    {
        public boolean needGenerate;

        public String videoPath;
        public String coverPath;

        public static VideoMusicModel music;
        public static EditSession session;

        /**
         * Lazily creates an empty VideoMusicModel, so this never returns null, even after
         * setRecordMusic(null).
         */
        public VideoMusicModel getMusic()
        {
            if (music == null)
            {
                music = new VideoMusicModel();
            }
            return music;
        }

        /**
         * Lazily creates the static session, which all EditState objects share until
         * cancelGenerateVideo clears it.
         */
        public EditSession getSession()
        {
            if (session == null)
            {
                session = new EditSession();
            }
            return session;
        }

        public static class EditSession
        {
            public String sourcePath;
            public int progress;
            public boolean finished;

            public String outputPath;
        }
    }
}
