/*
 * Drives the video edit screen on top of the edit SDK that VideoEditManager supplies. It reads and
 * sets volumes and background music, and tells the UI what to show through an EditBusinessCallback
 * proxy tagged with this business's tag. Music state lives in two places, the local musicModel and
 * VideoEditManager's edit music, and setMusicModel updates both and then restarts playback. init()
 * must be called to load the progress text and register the play and compress listeners, and
 * onDestroy() unregisters them and cancels the SDK. When the compress listener's start event
 * fires, ensureCover() extracts one frame as a default cover if VideoEditManager holds no cover
 * yet.
 */
package com.raltedex.live.module.smv.record.business;

import android.graphics.Bitmap;

import com.raltedex.live.module.livesdk.common.VideoSize;
import com.raltedex.live.module.livesdk.tencent.editor.TencentVideoInfo;
import com.raltedex.live.module.log.EditBusinessLogger;
import com.raltedex.live.module.smv.record.R;
import com.raltedex.live.module.smv.record.edit.VideoEditManager;
import com.raltedex.live.module.smv.record.model.VideoMusicModel;
import com.raltedex.live.module.smv.record.sdk.IEditVideoSDK;
import com.raltedex.live.module.smv.record.sdk.ThumbnailProvider;
import com.sd.lib.blocker.FDurationBlocker;
import com.sd.lib.stream.FStream;
import com.sd.libcore.utils.FCommonCallback;

import java.util.List;

public class EditVideoBusiness extends com.sd.libcore.business.FBusiness
{
    private final FDurationBlocker blocker = new FDurationBlocker();
    /**
     * Fetched once in the constructor from the VideoEditManager singleton, so every method here
     * works on that same SDK instance; onDestroy() still null-checks it before cancel().
     */
    private final IEditVideoSDK editVideoSDK;
    /**
     * Loaded from resources in init(). If a compress progress event arrived before init(), string
     * concatenation would put the text "null" in front of the percentage.
     */
    private String progressPrefix;

    /**
     * The background music currently chosen on this screen; null means none. requestRemoveMusic()
     * and removeMusic() branch on it.
     */
    private VideoMusicModel musicModel;

    public EditVideoBusiness(String tag)
    {
        super(tag);
        com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("EditVideoBusiness create: " + tag + " " + this);
        editVideoSDK = VideoEditManager.getInstance().getEditSdk();
    }

    /**
     * A new proxy is built on every call, tagged with getTag(), so each UI notification below goes
     * through its own proxy object.
     */
    private EditBusinessCallback getCallback()
    {
        return new FStream.ProxyBuilder().setTag(getTag()).build(EditBusinessCallback.class);
    }

    /**
     * Must run before any progress event is shown, because it sets the prefix that onProgress
     * prepends.
     */
    public void init()
    {
        progressPrefix = com.sd.lib.utils.context.FResUtil.getResources().getString(R.string.smv_edit_tips_process_video);
        // The same listener instances are passed to unregister() in d(). They are final fields so that both
        // calls refer to the same objects.
        com.sd.lib.e.FStreamRegistry.getInstance().register(processListener);
        com.sd.lib.e.FStreamRegistry.getInstance().register(videoListener);
    }

    /**
     * Play listener for the edit preview. Only progress ticks are acted on.
     */
    private final IEditVideoSDK.OnPlayListener videoListener = new IEditVideoSDK.OnPlayListener()
    {
        @Override
        public void onStart()
        {

        }

        @Override
        public void onProgress(int progress)
        {
            // Runs on every progress tick, not just the first, so the loading indicator is hidden
            // again each time playback advances.
            getCallback().hideLoading();
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> tagClass)
        {
            return null;
        }
    };

    public IEditVideoSDK getEditVideoSDK()
    {
        return editVideoSDK;
    }

    public void startProcess()
    {
        getEditVideoSDK().prepare();
    }

    /**
     * A null bitmap is rejected with IllegalArgumentException. The bitmap is stored on
     * VideoEditManager, which is what ensureCover() checks, so setting a cover here stops the
     * default frame from being generated.
     */
    public void setCoverBitmap(Bitmap coverB)
    {
        if (coverB == null)
        {
            throw new IllegalArgumentException("bitmap is null for video cover");
        }
        com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("setCoverBitmap:" + coverB);
        VideoEditManager.getInstance().setCoverBitmap(coverB);
    }

    public int getVideoVolume()
    {
        return getEditVideoSDK().getVolume();
    }

    public void setVideoVolume(int volume)
    {
        com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("setVideoVolume:" + volume);
        getEditVideoSDK().setRotation(volume);
    }

    public int getMusicVolume()
    {
        return getEditVideoSDK().getBgmController().getBgmVolume();
    }

    //设置音乐的音量
    public void setMusicVolume(int volume)
    {
        com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("setMusicVolume:" + volume);
        getEditVideoSDK().getBgmController().setBgmVolume(volume);
    }

    public VideoMusicModel getMusicModel()
    {
        return musicModel;
    }

    /**
     * Null clears the background music and shows the no-music dialog. Non-null sets the music path
     * and start/end range, then opens the music editor. needGenerate is only ever set to true here
     * and never cleared, so choosing music and then clearing it still leaves it true.
     */
    public void setMusicModel(VideoMusicModel musicModel)
    {
        if (musicModel != null)
        {
            VideoEditManager.getInstance().getSharedState().needGenerate = true;
        }
        com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("setMusicModel " + (musicModel == null ? "null" : musicModel.getName()));
        this.musicModel = musicModel;
        // Mirrors the choice into VideoEditManager, keeping the manager's edit music in step with
        // the local field, including when it is cleared to null.
        VideoEditManager.getInstance().setEditMusic(musicModel);
        if (this.musicModel == null)
        {
            // A null path removes the background track from the BGM controller.
            getEditVideoSDK().getBgmController().setBgmPath(null);
            getCallback().showNoMusicDialog();
        } else
        {
            getEditVideoSDK().getBgmController().setBgmPath(this.musicModel.getPath());
            // The model's start and end times become the BGM play range, applied after the path
            // has been set.
            long start = this.musicModel.getStartTime();
            long end = this.musicModel.getEndTime();
            getEditVideoSDK().getBgmController().setBgmTime(start, end);
            getCallback().showMusicEditor();
        }

        // In both branches the SDK is released and played again, so the preview restarts after the
        // BGM settings have changed.
        getEditVideoSDK().release();
        getEditVideoSDK().play();
        // Gets the same argument as this method, so the UI is also told when the music has been
        // cleared (null).
        getCallback().showMusic(musicModel);
    }

    /**
     * Only opens a dialog and never changes state. With no music it shows the no-music dialog;
     * with music it asks for confirmation, and removal is then done by removeMusic().
     */
    public void requestRemoveMusic()
    {
        com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("requestRemoveMusic");
        if (musicModel == null)
        {
            com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("bsSelectNoMusic");
            getCallback().showNoMusicDialog();
        } else
        {
            com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("bsShowGiveUpMusic");
            getCallback().showGiveUpMusicDialog();
        }
    }

    /**
     * Does nothing when no music is set. Otherwise it goes through setMusicModel(null), which
     * clears the BGM path, shows the no-music dialog and restarts playback.
     */
    public void removeMusic()
    {
        if (musicModel != null)
        {
            com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("confirmGiveUpMusic");
            setMusicModel(null);
        }
    }

    public void requestSelectMusic()
    {
        com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("requestSelectMusic");
        // The selector is shown before the SDK is released, so releasing the preview happens after
        // the UI has been asked to open the selector.
        getCallback().showMusicSelector();
        getEditVideoSDK().release();
    }

    public void cancelEdit()
    {
        com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("cancelEdit");
        // Resets only the manager's edit page; the local musicModel is left as it is.
        VideoEditManager.getInstance().resetEditPage();
    }

    /**
     * Compress listener. The start event is logged as processing success, and onFinish is logged
     * and reported as a failure with its code and message.
     */
    private final IEditVideoSDK.OnCompressListener processListener = new IEditVideoSDK.OnCompressListener()
    {
        @Override
        public void onStart()
        {
            // Order matters here: hide the progress text, pass the editor's video info to
            // showProcessSuccess, then make sure a cover exists.
            EditVideoBusiness.this.getProgress().bsHideProgress();
            com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("bsProcessSuccess thread:" + Thread.currentThread().getName());

            TencentVideoInfo editTencentModel = getEditVideoSDK().getEditor();
            getCallback().showProcessSuccess(editTencentModel);
            //确保有封面
            ensureCover();
        }

        @Override
        public void onProgress(float progress)
        {
            // The value is taken as a fraction and turned into a whole percent by truncation. For
            // example 0.456 becomes 45.6 and then (int) 45, which shows as prefix + "45%".
            String prefix = progressPrefix;
            EditVideoBusiness.this.getProgress().bsShowProgress(prefix + (int) (progress * 100) + "%");
        }

        @Override
        public void onFinish(int errorCode, String eventMsg)
        {
            EditVideoBusiness.this.getProgress().bsHideProgress();
            com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("bsProcessFail:" + errorCode + " " + eventMsg + " thread:" + Thread.currentThread().getName());
            getCallback().showProcessError(errorCode, eventMsg);
        }

        @Override
        public Object getTagForStream(Class<? extends FStream> tagClass)
        {
            return null;
        }
    };

    /**
     * Returns at once if VideoEditManager already holds a cover. The callback only handles errors,
     * by showing the cover error; on success the cover is already stored, because
     * createDefaultCover calls setCoverBitmap before onSuccess.
     */
    public void ensureCover()
    {
        if (VideoEditManager.getInstance().getCoverBitmap() != null)
        {
            return;
        }
        final FCommonCallback<Bitmap> callback = new FCommonCallback<Bitmap>()
        {
            @Override
            public void onError(int code, String msg)
            {
                getCallback().showCoverError();
            }

            @Override
            public void onSuccess(Bitmap data)
            {
            }
        };

        createDefaultCover(callback);

    }

    /**
     * Builds a runnable that extracts one frame at half the video size and stores it as the cover.
     * Depending on the provider's isReady() value when this method is called, the runnable either
     * runs at once or runs after polling.
     */
    private void createDefaultCover(final FCommonCallback<Bitmap> callback)
    {
        //创建默认封面图
        final ThumbnailProvider thumbnailProvider = getEditVideoSDK().getThumbnailProvider();
        // The flag holds isReady() as read now. It picks the polling branch below, which waits
        // until isReady() returns false.
        boolean isLoading = thumbnailProvider.isReady();
        com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("createDefaultCover isLoadingThumbnail:" + isLoading);
        final VideoSize videoSize = getEditVideoSDK().getEditor();
        Runnable runnable = new Runnable()
        {
            @Override
            public void run()
            {
                int targetWidth = videoSize.width;
                int targetHeight = videoSize.height;
                com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("load thumbnail----- width:" + targetWidth + " height:" + targetHeight);
                // Asks for one frame at half resolution with integer division. For example a
                // 720x1280 video gives a 360x640 frame, and an odd width of 721 gives 360.
                thumbnailProvider.extractFrameSequence(1, targetWidth / 2, targetHeight / 2, new ThumbnailProvider.ThumbnailCallback()
                {
                    @Override
                    public void onThumbnails(List<Bitmap> bitmaps)
                    {
                    }

                    @Override
                    public void onThumbnail(int index, long pts, Bitmap bitmap)
                    {
                        String thread = Thread.currentThread().getName();
                        com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("load thumbnail success time:" + pts + " thread:" + thread);
                        // setCoverBitmap throws IllegalArgumentException if the provider hands
                        // back a null bitmap, in which case onSuccess is not reached.
                        setCoverBitmap(bitmap);
                        if (callback != null)
                        {
                            callback.onSuccess(bitmap);
                        }
                    }
                });
            }
        };
        if (isLoading)
        {
            final com.sd.lib.looper.impl.FSimpleTimeoutLooper looper = new com.sd.lib.looper.impl.FSimpleTimeoutLooper();
            // If the poll has not run the extraction within the timeout, the timeout runnable
            // reports onError(-1, ""), which ensureCover shows as a cover error.
            looper.setTimeout(5000);
            looper.setTimeoutRunnable(new Runnable()
            {
                @Override
                public void run()
                {
                    com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("wait thumbnail loader timeout");
                    if (callback != null)
                    {
                        callback.onError(-1, "");
                    }
                }
            });
            looper.start(new Runnable()
            {
                @Override
                public void run()
                {
                    // Each poll tick checks the provider. Once isReady() returns false, the
                    // extraction runs once and the looper is stopped so it is not repeated.
                    if (!thumbnailProvider.isReady())
                    {
                        runnable.run();
                        looper.stop();
                    }
                }
            });
            com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("wait thumbnail loader");
        } else
        {
            // If isReady() was false at the start, the frame is extracted at once on the calling
            // thread, with no timeout.
            runnable.run();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        com.sd.lib.log.FLogger.get(EditBusinessLogger.class).info("EditVideoBusiness onDestroy: " + this);
        // Removes the same final listener instances that init() registered. super.onDestroy() has
        // already run by this point.
        com.sd.lib.e.FStreamRegistry.getInstance().unregister(processListener);
        com.sd.lib.e.FStreamRegistry.getInstance().unregister(videoListener);
        if (editVideoSDK != null)
        {
            editVideoSDK.cancel();
        }
    }

    /**
     * The UI-side events this business raises. They are called only through the tagged proxy from
     * getCallback().
     */
    public interface EditBusinessCallback extends FStream
    {
        void hideLoading();

        void showProcessError(int errorCode, String eventMsg);

        void showProcessSuccess(TencentVideoInfo videoModel);

        void showMusic(VideoMusicModel musicModel);

        void showMusicSelector();

        void showGiveUpMusicDialog();

        void showNoMusicDialog();

        void showMusicEditor();

        void showCoverError();
    }
}
