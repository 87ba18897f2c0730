/*
 * Publishes a recorded short video in two stages: upload the video, thumbnail and cover files
 * through VideoUploader, then submit the returned URLs with title, topic, category, location and
 * video size to the server via PublishRequest.doPublish. publish stores its inputs in fields and
 * runs publishTask; retry reruns that task with the same fields, while submit repeats only the
 * server step with the URLs kept from the last successful upload. Progress and outcomes reach
 * listeners through three FStream interfaces obtained with getStream. After a successful submit
 * with auto-save on, the video is copied to the gallery directory, scanned into the media store,
 * and the original file is deleted.
 */
package com.raltedex.live.module.smv.publish.business;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.raltedex.live.module.common.location.CityLocator;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.http.request.EncryptedResponseCallback;
import com.raltedex.live.module.smv.action.SmvPageAction;
import com.raltedex.live.module.smv.record.edit.VideoEditManager;
import com.raltedex.live.module.smv.publish.request.PublishRequest;
import com.raltedex.live.module.smv.publish.upload.UploadTypes;
import com.raltedex.live.module.smv.publish.upload.UploadTypes.UploadListener;
import com.raltedex.live.module.smv.publish.upload.UploadTypes.UploadRequest;
import com.raltedex.live.module.smv.publish.upload.UploadTypes.UploadResult;
import com.raltedex.live.module.smv.publish.upload.VideoUploader;
import com.raltedex.live.module.smv.publish.model.SmvShareInfoModel;
import com.sd.lib.context.FContext;
import com.sd.lib.utils.FFileUtil;
import com.sd.libcore.utils.LogUtil;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class VideoPublisher extends com.sd.libcore.business.FBusiness
{
    /**
     * Created on the first getInstance call with a null tag and kept for later calls.
     */
    private static VideoPublisher instance;

    /**
     * Off by default; flipped by toggleAutoSave and read only by saveToLocal after a successful
     * submit.
     */
    private boolean autoSave;//是否保存到本地

    /**
     * Set true when an upload starts and false after a successful submit or cancel; upload and
     * server errors leave it true.
     */
    private boolean saving;// 是否正在发布
    private boolean shareAfterPublish;//发布成功之后是否分享

    private String videoPath;
    private String thumbPath;
    private String coverPath;
    private String title;
    private String topic;
    private int category;
    private String location;

    /**
     * Kept with uploadedVideo and uploadedCover so submit can resend the server step without
     * uploading again.
     */
    private String uploadedUrl;//上传视频成功后封面图片的url
    private String uploadedVideo;
    private String uploadedCover;
    /**
     * Set false on each progress tick with a nonzero total and true when an upload result has code
     * 0.
     */
    private boolean uploadSucceeded;

    private VideoUploader uploader;
    private String source;
    private int sourceType;
    private SmvShareInfoModel shareInfo;

    private MediaScannerConnection scanner;
    /**
     * Destination of the last gallery copy; the scanner reads it once connected.
     */
    private String savedFilePath;

    public VideoPublisher(String tag)
    {
        super(tag);
    }

    public static VideoPublisher getInstance()
    {
        if (instance == null)
        {
            instance = new VideoPublisher(null);
        }
        return instance;
    }

    public void toggleAutoSave()
    {
        this.autoSave = !isAutoSave();
    }

    public boolean isAutoSave()
    {
        return autoSave;
    }

    public void setSaving(boolean saving)
    {
        this.saving = saving;
    }

    public boolean isSaving()
    {
        return saving;
    }

    public void setShareAfterPublish(boolean shareAfterPublish)
    {
        this.shareAfterPublish = shareAfterPublish;
    }

    public void setSource(String source, int sourceType)
    {
        this.source = source;
        this.sourceType = sourceType;
    }

    public void setShareInfo(SmvShareInfoModel shareInfo)
    {
        this.shareInfo = shareInfo;
    }

    /**
     * Stores every argument in fields before running publishTask, because retry and the upload
     * listener read them later. Mapping to note: coverPath becomes the uploaded cover,
     * coverFilePath the thumbnail, and videoType the category. The publish page is closed before
     * the upload begins.
     */
    public void publish(String title, String topic, String coverPath, int videoType, String location, String videoFilePath, String coverFilePath)
    {
        this.videoPath = videoFilePath;
        this.thumbPath = coverFilePath;
        this.title = title;
        this.topic = topic;
        this.coverPath = coverPath;
        this.category = videoType;
        this.location = location;
        VideoEditManager.getInstance().closePublishPage();
        publishTask.run();
    }

    /**
     * Shared by publish and retry, so retry re-uploads whatever the fields hold from the last
     * publish. onStart receives the thumbnail path, not the cover path.
     */
    private final Runnable publishTask = new Runnable()
    {
        @Override
        public void run()
        {
            UploadRequest request = new UploadRequest();
            request.coverPath = VideoPublisher.this.coverPath;
            request.videoPath = VideoPublisher.this.videoPath;
            request.thumbPath = VideoPublisher.this.thumbPath;

            VideoPublisher.this.setSaving(true);
            VideoPublisher.this.getStream(UploadCallback.class).onStart(thumbPath);
            getUploader().upload(request);
        }
    };

    /**
     * Creates the uploader and its listener once; the same listener serves every upload and works
     * on the current field values.
     */
    private VideoUploader getUploader()
    {
        if (uploader == null)
        {
            uploader = new VideoUploader(FContext.get());

            uploader.setListener(new UploadListener()
            {
                @Override
                public void onProgress(long current, long total)
                {
                    // Ticks with a zero total are skipped, which avoids dividing by zero. The
                    // percent is computed in long arithmetic before becoming a float, so 1 of 3
                    // bytes gives 33.0, not 33.33.
                    if (total != 0)
                    {
                        uploadSucceeded = false;
                        float percent = current * 100 / total;
                        VideoPublisher.this.getStream(UploadCallback.class).onProgress(percent);
                    }
                }

                @Override
                public void onResult(UploadResult result)
                {
                    // Code 0 keeps all three URLs for submit and starts the server step at once;
                    // any other code becomes a message that is logged and sent as onUploadError,
                    // with no retry here.
                    if (result.code == 0)
                    {
                        uploadSucceeded = true;
                        uploadedUrl = result.url;
                        uploadedCover = result.coverUrl;
                        uploadedVideo = result.videoUrl;
                        submitToServer(result.videoUrl, result.url, result.coverUrl);
                    } else
                    {
                        String errorMessage = UploadTypes.getErrorMessage(result.code, result.message);
                        LogUtil.e(errorMessage);
                        VideoPublisher.this.getStream(PublishCallback.class).onUploadError(errorMessage);
                    }
                }
            });
        }
        return uploader;
    }


    /**
     * Parameter mapping: baseurl is the video URL, picurl the upload result's url, and bckurl its
     * cover URL. The local video's width and height are read first, sending 0 and 0 when the info
     * reader returns null; province, city name and address come from CityLocator at call time.
     */
    private void submitToServer(String baseurl, String picurl, String bckurl)
    {
        TXVideoEditConstants.TXVideoInfo info = TXVideoInfoReader.getInstance(FContext.get()).getVideoFileInfo(videoPath);
        int height = 0;
        int width = 0;
        if (info != null)
        {
            height = info.height;
            width = info.width;
        }

        PublishRequest.doPublish(
                baseurl,
                title,
                topic,
                bckurl,
                CityLocator.getInstance().getProvince(),
                CityLocator.getInstance().getCityName(),
                CityLocator.getInstance().getAddress(),
                picurl,
                category,
                width,
                height,
                source,
                sourceType,
                location,
                new EncryptedResponseCallback<BaseResponse>()
                {
                    @Override
                    public void onSuccess()
                    {
                        // The server's message is shown whether or not the request succeeded.
                        com.obtenor.tmui.common.toast.InteractionToast.showMessage(getActModel().getError());
                        if (getActModel().isOk())
                        {
                            // Success order: clear saving, copy to the gallery if enabled, run the
                            // page action, notify publish success, then optionally send the share
                            // info. saveToLocal catches its own exceptions, so a failed copy does
                            // not stop the later steps.
                            setSaving(false);
                            saveToLocal();
                            SmvPageAction.instance.execute();
                            VideoPublisher.this.getStream(UploadCallback.class).onPublishSuccess();
                            if (shareAfterPublish)
                            {
                                // shareInfo is passed through as stored and is null if
                                // setShareInfo was never called.
                                VideoPublisher.this.getStream(ShareCallback.class).onShareInfo(VideoPublisher.this.shareInfo);
                            }
                        } else
                        {
                            VideoPublisher.this.getStream(PublishCallback.class).onServerError(getActModel().getError());
                        }
                    }

                    @Override
                    public void onError(Exception e)
                    {
                        super.onError(e);
                        // Transport failures report through onServerError like rejected submits,
                        // using the response model's error text.
                        VideoPublisher.this.getStream(PublishCallback.class).onServerError(getActModel().getError());
                    }

                    @Override
                    public void onFinish()
                    {
                        super.onFinish();
                        VideoPublisher.this.getStream(UploadCallback.class).onPublishFinish();
                    }
                });
    }

    /**
     * Repeats the whole upload and submit with the stored fields; before any publish these fields
     * are null.
     */
    public void retry()
    {
        publishTask.run();
    }

    /**
     * Resends only the server step with the URLs from the last code-0 upload; before any
     * successful upload they are null.
     */
    public void submit()
    {
        submitToServer(uploadedVideo, uploadedUrl, uploadedCover);
    }

    /**
     * Clears saving and notifies finish, then releases the edit manager.
     */
    public void cancel()
    {
        setSaving(false);
        getStream(UploadCallback.class).onPublishFinish();
        VideoEditManager.getInstance().release();
    }

    /**
     * Copies the video into the save directory under its original file name, then connects the
     * scanner, whose callbacks finish the work. Any exception, including a failed copy, ends in a
     * toast and no scan.
     */
    private void saveToLocal()
    {
        if (autoSave)
        {
            try
            {
                String path = getSaveDirectory();
                if (path == null)
                {
                    com.obtenor.tmui.common.toast.InteractionToast.showMessage("");
                    return;
                }
                // The name is everything after the last slash; a path without a slash is used
                // whole, because lastIndexOf returns -1 and substring(0) is taken.
                String name = "" + videoPath.substring(videoPath.lastIndexOf("/") + 1);
                savedFilePath = path + File.separator + name;
                copyFile(videoPath, savedFilePath);
                getMediaScanner().connect();
            } catch (Exception e)
            {
                e.printStackTrace();
                com.obtenor.tmui.common.toast.InteractionToast.showMessage("");
            }
        }
    }

    /**
     * Prefers DCIM/Camera and falls back to a ShortVideo folder under the external storage root,
     * creating it when needed; returns null only when neither can be obtained.
     */
    private String getSaveDirectory()
    {
        File dcimFile = FFileUtil.getExternalDirectory(Environment.DIRECTORY_DCIM);
        if (dcimFile != null)
        {
            File cameraFile = FFileUtil.mkdirs(new File(dcimFile, "Camera"));
            if (cameraFile != null)
            {
                return cameraFile.getAbsolutePath();
            }
        }

        String path = Environment.getExternalStorageDirectory().getPath() + File.separator + "ShortVideo/";

        File dir = new File(path);
        if (dir.exists())
        {
            return path;
        }

        if (dir.mkdirs())
        {
            return path;
        }

        return null;
    }

    // 复制文件
    private void copyFile(String oldPath, String newPath)
    {
        try
        {
            File fromFile = new File(oldPath);
            File toFile = new File(newPath);

            // The destination is created empty even when the source is missing, so a missing
            // source leaves a zero-length file and no exception.
            if (!toFile.exists())
            {
                toFile.createNewFile();
            }

            if (fromFile.exists())
            {
                try (FileInputStream inStream = new FileInputStream(oldPath);
                     FileOutputStream fs = new FileOutputStream(newPath))
                {
                    // Copies in 1024-byte chunks, writing only the bytes read each time;
                    // try-with-resources closes both streams on success or error.
                    byte[] buffer = new byte[1024];
                    int byteread;
                    while ((byteread = inStream.read(buffer)) != -1)
                    {
                        fs.write(buffer, 0, byteread);
                    }
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            // Wraps any I/O failure in RuntimeException, which saveToLocal catches.
            throw new RuntimeException(e);
        }
    }

    /**
     * 处理生成的视频保存至相册
     */
    private MediaScannerConnection getMediaScanner()
    {
        // One connection object is kept; each save calls connect on it and each completed scan
        // disconnects it.
        if (scanner == null)
        {
            scanner = new MediaScannerConnection(FContext.get(), new MediaScannerConnection.MediaScannerConnectionClient()
            {
                @Override
                public void onMediaScannerConnected()
                {
                    // Scans the latest saved copy with a MIME type derived from its extension, for
                    // example clip.mp4 gives mp4 and the matching type from MimeTypeMap.
                    if (!TextUtils.isEmpty(savedFilePath))
                    {
                        String extension = MimeTypeMap.getFileExtensionFromUrl(savedFilePath);
                        String sMimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        getMediaScanner().scanFile(savedFilePath, sMimeType);
                    }
                }

                @Override
                public void onScanCompleted(String path, Uri uri)
                {
                    LogUtil.i("VideoSaveToLocal onScanCompleted " + path);
                    getMediaScanner().disconnect();
                    // Deletes the original at videoPath once the gallery copy is scanned, leaving
                    // the gallery copy as the only file.
                    if (!TextUtils.isEmpty(videoPath))
                    {
                        FFileUtil.deleteFileOrDir(new File(videoPath));
                    }
                }
            });
        }
        return scanner;
    }

    /**
     * Progress stream for one publish: onStart with the thumbnail path, onProgress in percent,
     * onPublishSuccess after the server accepts, and onPublishFinish at the end of the server step
     * or on cancel.
     */
    public interface UploadCallback extends com.sd.lib.stream.FStream
    {
        void onStart(String coverPath);

        void onProgress(float percent);

        void onPublishSuccess();

        void onPublishFinish();
    }

    /**
     * Error stream kept apart from progress: onUploadError for a nonzero upload code,
     * onServerError for a rejected or failed submit.
     */
    public interface PublishCallback extends com.sd.lib.stream.FStream
    {
        void onServerError(String message);

        void onUploadError(String message);
    }

    /**
     * Receives the stored share info after a successful submit when shareAfterPublish is set.
     */
    public interface ShareCallback extends com.sd.lib.stream.FStream
    {
        void onShareInfo(SmvShareInfoModel shareInfoModel);
    }
}
