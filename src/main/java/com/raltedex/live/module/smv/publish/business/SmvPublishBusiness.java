/*
 * Publishes a short video in two stages: first the local video and cover are uploaded through
 * TXUGCPublish, then the returned video id and URLs are sent to the server through
 * SmvCommonInterface, together with the title, restriction, size, location, goods and mention
 * data. startPublishVideo stores the inputs in fields and runs mPublishRunnable, and the listener
 * installed once in getVideoPublish starts the server request after a successful upload. Results
 * go out to listeners through the FStream interfaces returned by getStream. Because inputs and
 * upload results stay in fields, retryPublish and retryRequest can repeat either stage on its own.
 * After server success the video can be copied to the gallery, scanned, and the original deleted.
 */
package com.raltedex.live.module.smv.publish.business;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.raltedex.live.module.common.map.MapManager;
import com.raltedex.live.module.http.common.AppRequestCallback;
import com.raltedex.live.module.http.model.BaseResponse;
import com.raltedex.live.module.smv.publish.common.SmvCommonInterface;
import com.raltedex.live.module.smv.publish.model.SmvShareInfoModel;
import com.raltedex.live.module.smv.publish.videoupload.TXUGCPublish;
import com.raltedex.live.module.smv.publish.videoupload.TXUGCPublishTypeDef;
import com.raltedex.live.module.smv.record.common.PublishVideoSession;
import com.raltedex.live.module.smv.stream.SMVPublishStreamHandler;
import com.sd.lib.context.FContext;
import com.sd.lib.stream.FStream;
import com.sd.lib.utils.FFileUtil;
import com.sd.libcore.business.FBusiness;
import com.sd.libcore.utils.LogUtil;
import com.obtenor.tmui.common.toast.InteractionToast;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoInfoReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

/**
 * 短视频-发布相关逻辑
 */
public class SmvPublishBusiness extends FBusiness
{
    /**
     * Shared instance. getInstance creates it on the first call with a null name.
     */
    private static SmvPublishBusiness mBusiness;
    /**
     * Starts false. toggleSaveEnable flips it, and saveVideoToLocal copies the video to the
     * gallery only when it is true.
     */
    private boolean isSave;
    private boolean mIsPublishing;
    private boolean isShare;
    /**
     * Set false on each progress report and true when an upload returns retCode 0.
     */
    private boolean isPublishComplete;

    private String mTitle;
    private String mContent;
    private String mGoodsId;
    private SmvShareInfoModel mShareInfoModel;

    private int mRestrict;

    private String mCosSignature;

    private String mLocalVideo;
    private String mLocalCover;

    /**
     * Results of the last successful upload, kept so that retryRequest can resend the server
     * request without uploading again.
     */
    private String mSdkVideo;
    private String mSdkCover;
    private String mSdkVideoId;

    //请求接口所需参数
    private String mAtUserList;
    //是否是播客公开商品
    private int mIsPodcastGoods;
    public static SmvPublishBusiness getInstance()
    {
        if (mBusiness == null)
        {
            mBusiness = new SmvPublishBusiness(null);
        }
        return mBusiness;
    }


    public SmvPublishBusiness(String name)
    {
        super(name);
    }


    /**
     * Each call inverts the flag, so two calls restore the previous state.
     */
    public void toggleSaveEnable()
    {
        isSave = !isSave();
    }

    public boolean isSave()
    {
        return isSave;
    }

    public void setPublishing(boolean publish)
    {
        mIsPublishing = publish;
    }

    public boolean isIsPublishing()
    {
        return mIsPublishing;
    }

    public void setShareEnable(boolean isShare) {
        this.isShare = isShare;
    }

    /**
     * These values are read only when requestDoPublish sends the server request, so they must be
     * set before the upload finishes.
     */
    public void setParamGoods(String goodsId, int isPodcastGoods){
        mGoodsId = goodsId;
        mIsPodcastGoods = isPodcastGoods;
    }

    public void setParamShare(SmvShareInfoModel shareInfoModel) {
        mShareInfoModel = shareInfoModel;
    }

    /**
     * Listeners are reached through getStream, so every registered implementation of an interface
     * receives the event.
     */
    public interface RequestPublishVideoCallback extends FStream
    {
        void onPublishStart(String cover);

        void onPublishProgress(float progress);

        void onRequestSuccess();

        void onRequestFinish();
    }

    public interface RequestPublishErrorCallback extends FStream
    {
        void onPublishError(String msg);

        void onRequestError(String msg);
    }

    public interface OnVideoShareCallback extends FStream
    {
        void onShare(SmvShareInfoModel shareInfoModel);
    }


    /**
     * 保存发布参数并开始上传视频
     */
    public void startPublishVideo(String title, String content, String tcSign, int restrict,
                                  String atUserList,
                                  String localPath, String coverPath)
    {
        // These fields are read later by mPublishRunnable, requestDoPublish and the gallery copy,
        // and they persist for retries.
        mLocalVideo = localPath;
        mLocalCover = coverPath;

        mTitle = title;
        mContent = content;

        mCosSignature = tcSign;
        mRestrict = restrict;
        mAtUserList = atUserList;

        // 先关闭掉发布视频页面
        PublishVideoSession.getInstance().closePublishVideoPage();

        // Runs on the caller's thread: it marks publishing, notifies onPublishStart and hands the
        // parameters to the uploader.
        mPublishRunnable.run();
    }

    private TXUGCPublish mVideoPublish;

    /**
     * Built once, with one listener that lives as long as the uploader, so later uploads report
     * through the same callbacks.
     */
    private TXUGCPublish getVideoPublish()
    {
        if (mVideoPublish == null)
        {
            mVideoPublish = new TXUGCPublish(FContext.get());
            mVideoPublish.setListener(new TXUGCPublishTypeDef.ITXVideoPublishListener()
            {
                @Override
                public void onPublishProgress(long uploadBytes, long totalBytes)
                {
                    // Skipping a zero total avoids a division by zero.
                    if (totalBytes != 0)
                    {
                        isPublishComplete = false;
                        // The division is done in long arithmetic before conversion, so progress
                        // is a whole percentage: 512 of 2048 bytes gives 51200/2048 = 25, so 25.0;
                        // 1 of 3 bytes gives 100/3 = 33, so 33.0.
                        float progress = uploadBytes * 100 / totalBytes;
                        getStream(RequestPublishVideoCallback.class).onPublishProgress(progress);
                    }
                }

                @Override
                public void onPublishComplete(TXUGCPublishTypeDef.TXPublishResult result)
                {
                    // retCode 0 means success. The SDK results are stored before the request so
                    // that retryRequest has them if the request fails.
                    if (result.retCode == 0)
                    {
                        isPublishComplete = true;
                        mSdkVideo = result.videoURL;
                        mSdkCover = result.coverURL;
                        mSdkVideoId = result.videoId;
                        requestDoPublish(result.videoId, result.videoURL, result.coverURL);
                    } else
                    {
                        // On upload failure the publishing flag is left true and only
                        // onPublishError is sent, so the caller can choose retryPublish or cancel.
                        String errorMsg = TXUGCPublishTypeDef.getPublishErrorMsg(result.retCode, result.descMsg);
                        LogUtil.w(errorMsg);
                        getStream(RequestPublishErrorCallback.class).onPublishError(errorMsg);
                    }
                }
            });
        }
        return mVideoPublish;
    }

    private void requestDoPublish(String sdkVideoId, String sdkVideo, String sdkCover)
    {
        // If the reader returns no info for mLocalVideo, width and height are sent as 0.
        int width = 0;
        int height = 0;

        // 上传到的视频的宽高
        TXVideoEditConstants.TXVideoInfo info = TXVideoInfoReader.getInstance(FContext.get()).getVideoFileInfo(mLocalVideo);
        if (info != null){
            height = info.height;
            width = info.width;
        }
        // Province, city and address are read from MapManager when the request is sent, not when
        // publishing started.
        SmvCommonInterface.requestDoPublish(sdkVideoId,
                mTitle,
                mContent,
                sdkCover,
                MapManager.getInstance().getProvince(),
                MapManager.getInstance().getCity(),
                MapManager.getInstance().getAddress(),
                sdkVideo,
                mRestrict,
                width,
                height,
                mGoodsId,
                mIsPodcastGoods,
                mAtUserList,
                new AppRequestCallback<BaseResponse>()
                {
                    @Override
                    public void onSuccess()
                    {
                        // The server message is shown whether or not the result is OK.
                        InteractionToast.show(getActModel().getError());
                        // On success the order is: clear the publishing flag, copy to the gallery
                        // if enabled, notify SMVPublishStreamHandler, send onRequestSuccess, then
                        // ask for sharing if setShareEnable(true) was called.
                        if (getActModel().isOk())
                        {
                            // 上传成功
                            setPublishing(false);
                            saveVideoToLocal();
                            SMVPublishStreamHandler.DEFAULT.smvHandlerPublishFinish();
                            getStream(RequestPublishVideoCallback.class).onRequestSuccess();
                            // 分享
                            if (isShare) {
                                getStream(OnVideoShareCallback.class).onShare(mShareInfoModel);
                            }
                        } else
                        {
                            // 上传失败
                            getStream(RequestPublishErrorCallback.class).onRequestError(getActModel().getError());
                        }
                    }

                    @Override
                    public void onError(Exception e)
                    {
                        super.onError(e);
                        // Network or parse errors report the same onRequestError as a non-OK
                        // server result, using the act model's error text.
                        getStream(RequestPublishErrorCallback.class).onRequestError(getActModel().getError());
                    }

                    @Override
                    public void onFinish()
                    {
                        super.onFinish();
                        // onRequestFinish follows both success and error, so listeners can tidy up
                        // in one place.
                        getStream(RequestPublishVideoCallback.class).onRequestFinish();
                    }
                });
    }

    /**
     * 上传的Runnable
     */
    private final Runnable mPublishRunnable = new Runnable()
    {

        @Override
        public void run()
        {
            // Every run rebuilds the parameters from the current fields, so retryPublish uploads
            // the same files with the same signature.
            TXUGCPublishTypeDef.TXPublishParam param = new TXUGCPublishTypeDef.TXPublishParam();
            param.signature = mCosSignature;
            param.videoPath = mLocalVideo;
            param.coverPath = mLocalCover;
            // The flag and onPublishStart, with the local cover path, are set before the upload
            // call, so listeners can show progress immediately.
            setPublishing(true);
            getStream(RequestPublishVideoCallback.class).onPublishStart(mLocalCover);
            getVideoPublish().publishVideo(param);
        }
    };

    /**
     * 重试上传
     */
    public void retryPublish()
    {
        // Repeats the whole upload. Use it after onPublishError.
        mPublishRunnable.run();
    }

    public void retryRequest()
    {
        // Sends only the server request again, with the last successful upload's results. If no
        // upload has succeeded, these are still null.
        requestDoPublish(mSdkVideoId, mSdkVideo, mSdkCover);
    }

    public void cancel()
    {
        // Clears the flag, sends onRequestFinish as the normal end would, and releases the
        // recording session.
        setPublishing(false);
        getStream(RequestPublishVideoCallback.class).onRequestFinish();
        PublishVideoSession.getInstance().release();
    }

    /**
     * Set by saveVideoToLocal and read by the scanner client once it connects, so it must be
     * assigned before connect().
     */
    private String newFilePath;

    private void saveVideoToLocal()
    {
        if (isSave)
        {
            try
            {
                // 复制文件到系统相册的目录并插入数据库
                String destDirPath = getDestDirPath();
                if (destDirPath == null)
                {
                    InteractionToast.show("保存失败!");
                    return;
                }
                // The name is the part after the last slash, with a prefix: "/a/b/abc.mp4" becomes
                // "abc.mp4", then "VIDabc.mp4". With no slash, lastIndexOf gives -1 and the whole
                // path is used.
                String vidName = mLocalVideo.substring(mLocalVideo.lastIndexOf("/") + 1);
                vidName = "VID" + vidName;
                newFilePath = destDirPath + File.separator + vidName;
                copyFile(mLocalVideo, newFilePath);
                // Connecting starts the scan asynchronously in onMediaScannerConnected. The
                // original file is deleted only after that scan completes.
                getMediaScanner().connect();
            } catch (Exception e)
            {
                e.printStackTrace();
                InteractionToast.show("保存失败!");
            }
        }
    }

    private String getDestDirPath()
    {
        String dstPath = null;

        // Prefers DCIM/Camera on external storage. If that cannot be found or created, it falls
        // back to ShortVideo/ under the external storage root. It returns null when neither
        // directory exists or can be made.
        File dcimCamera = FFileUtil.getExternalDirectory(Environment.DIRECTORY_DCIM);
        if (dcimCamera != null)
        {
            dcimCamera = FFileUtil.mkdirs(new File(dcimCamera, "Camera"));
            if (dcimCamera != null)
            {
                dstPath = dcimCamera.getAbsolutePath();
            }
        }

        if (dstPath == null)
        {
            dstPath = Environment.getExternalStorageDirectory().getPath() + File.separator + "ShortVideo/";

            File dirFile = new File(dstPath);
            boolean isExists = false;
            if (dirFile.exists())
            {
                isExists = true;
            } else
            {
                // mkdirs reports whether the fallback directory could be created.
                isExists = dirFile.mkdirs();
            }

            if (!isExists)
            {
                dstPath = null;
            }
        }

        return dstPath;
    }

    /**
     * Exceptions are printed and rethrown unchecked. An empty destination is created even when the
     * source is missing.
     */
    private void copyFile(String oldPath, String newPath)
    {
        try
        {
            // The copy uses 1024-byte chunks. Opening FileOutputStream overwrites any existing
            // destination, and the finally blocks close the output before the input.
            File oldfile = new File(oldPath);
            File newfile = new File(newPath);
            if (!newfile.exists())
            {
                newfile.createNewFile();
            }
            if (oldfile.exists())
            { // 文件存在时
                FileInputStream inStream = new FileInputStream(oldPath); // 读入原文件
                try
                {
                    FileOutputStream fs = new FileOutputStream(newPath);
                    try
                    {
                        byte[] buffer = new byte[1024];
                        int length;
                        while ((length = inStream.read(buffer)) != -1)
                        {
                            fs.write(buffer, 0, length);
                        }
                    } finally
                    {
                        fs.close();
                    }
                } finally
                {
                    inStream.close();
                }
            }
        } catch (Exception e)
        {
            e.printStackTrace();
            // The unchecked rethrow reaches the catch in saveVideoToLocal, which shows the failure
            // toast.
            throw new RuntimeException(e);
        }
    }

    private MediaScannerConnection mMediaScanner;

    /**
     * Created once, and its client uses newFilePath and mLocalVideo as they are when the callbacks
     * fire.
     */
    private MediaScannerConnection getMediaScanner()
    {
        if (mMediaScanner == null)
        {
            mMediaScanner = new MediaScannerConnection(FContext.get(), new MediaScannerConnection.MediaScannerConnectionClient()
            {
                @Override
                public void onMediaScannerConnected()
                {
                    // The MIME type comes from the file extension: "VIDabc.mp4" gives "mp4", which
                    // MimeTypeMap maps to "video/mp4".
                    if (!TextUtils.isEmpty(newFilePath))
                    {
                        String extension = MimeTypeMap.getFileExtensionFromUrl(newFilePath);
                        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                        getMediaScanner().scanFile(newFilePath, mimeType);
                    }
                }

                @Override
                public void onScanCompleted(String path, Uri uri)
                {
                    LogUtil.i("VideoSaveToLocal onScanCompleted " + path);
                    // Disconnects after the scan, then deletes the original recording. After this,
                    // retryPublish has no local file to upload.
                    getMediaScanner().disconnect();
                    if (!TextUtils.isEmpty(mLocalVideo))
                    {
                        FFileUtil.deleteFileOrDir(new File(mLocalVideo));
                    }
                }
            });
        }
        return mMediaScanner;
    }
}
