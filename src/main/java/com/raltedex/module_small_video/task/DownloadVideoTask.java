/*
 * Downloads one video URL through the shared FDownloadManager, stamps a watermark image onto it,
 * and copies the result into the device camera folder, where it is registered with MediaStore.
 * Control runs from run() to startDownload(), which first cancels any earlier work and then
 * registers mDownloadVideoCallback. On success that callback detaches itself and calls
 * createVideoWater, which loads the watermark bitmap with Glide and starts the water maker once
 * the load ends either way. Progress goes to mCallbackHolder as text: the download reports 0–80%
 * and the watermark stage continues from 80%. cancelDownload() tears down the download, its file,
 * the water maker and any pending Glide target.
 */
package com.raltedex.module_small_video.task;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltedex.live.module.livesdk.tencent.common.VideoWaterMarker;
import com.raltedex.live.utils.StorageFileUtils;
import com.raltedex.module_common.dao.InitActModelDao;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_small_video.business.SMVVideoWaterMakerImpl;
import com.sd.lib.context.FContext;
import com.sd.lib.dldmgr.DownloadInfo;
import com.sd.lib.dldmgr.DownloadManager;
import com.sd.lib.dldmgr.FDownloadManager;
import com.sd.lib.holder.proxy.FProxyHolder;
import com.sd.lib.utils.FMathUtil;
import com.sd.libcore.utils.FActivityStack;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 下载视频
 */
public class DownloadVideoTask implements Runnable
{
    /**
     * Receives every progress string and every success or error event from both the download stage
     * and the watermark stage.
     */
    public final FProxyHolder<Callback> mCallbackHolder = new FProxyHolder<>(Callback.class);

    private String mUrl;
    /**
     * Both dimensions stay 0 with the one-argument constructor; the watermark height is only
     * computed when both are non-zero.
     */
    private int mVideoWidth;
    private int mVideoHeight;

    /**
     * Created again for each downloaded file, and destroyed by cancelDownload.
     */
    private SMVVideoWaterMakerImpl mWaterMaker;

    /**
     * Set back to null once the bitmap load ends, so cancelDownload only clears loads that are
     * still in flight.
     */
    private CustomTarget<Bitmap> mTarget;

    /**
     * Built on the first createVideoWater call and reused after that.
     */
    private VideoWaterMarker.Callback mWaterMakerCallback;

    public DownloadVideoTask(String url)
    {
        mUrl = url;
    }

    public DownloadVideoTask(String url, int videoWidth, int videoHeight)
    {
        mUrl = url;
        mVideoWidth = videoWidth;
        mVideoHeight = videoHeight;
    }

    @Override
    public void run()
    {
        startDownload();
    }

    /**
     * 下载信息存在且状态为未完成时返回true
     */
    public boolean isDownloading()
    {
        // No record in the shared manager means nothing is queued for this URL.
        final DownloadInfo info = FDownloadManager.getDefault().getDownloadInfo(mUrl);
        if (info == null)
        {
            return false;
        }
        return !info.getState().isCompleted();
    }

    private void startDownload()
    {
        // An empty or null URL returns silently, with no callback fired.
        if (TextUtils.isEmpty(mUrl))
        {
            return;
        }

        // Cancelling first keeps a repeated run() from registering the callback twice or leaving
        // an old partial file behind.
        cancelDownload();

        // The callback is only registered when addTask returns true; otherwise this task receives
        // no events.
        if (FDownloadManager.getDefault().addTask(mUrl))
        {
            FDownloadManager.getDefault().addCallback(mDownloadVideoCallback);
        }
    }

    //判断是否下载过并且在相册
    private boolean hasDownloaded()
    {
        // The expected name is the MD5 hex of the URL plus its extension, for example 32 hex
        // characters followed by ".mp4". The camera folder is scanned for it case-insensitively.
        String id = mUrl;
        String ext = getExt(id);
        String fileName = MD5(id) + ext;

        String outputTargetPath = getOutputTargetPath();
        String filePath = Environment.getExternalStorageDirectory().getPath() + File.separator + outputTargetPath + File.separator;

        File fileDoc = new File(filePath);
        if (fileDoc.exists() && fileDoc.isDirectory())
        {
            // list() returns null if the folder cannot be read; a null or empty list counts as not
            // downloaded.
            String[] list = fileDoc.list();
            if (list == null || list.length == 0)
            {
                return false;
            }

            for (String s : list)
            {
                if (s.equalsIgnoreCase(fileName))
                {
                    return true;
                }
            }

            return false;
        }

        return false;
    }

    private String MD5(String id)
    {
        try
        {
            // The result is the 32-character lowercase hex digest of the string's default-charset
            // bytes, or null if MD5 is unavailable.
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(id.getBytes());
            byte[] digest = md.digest();
            StringBuilder builder = new StringBuilder();
            for (byte b : digest)
            {
                // Masking maps negative bytes to 0..255, and a single digit gets a leading zero,
                // so 0x0a becomes "0a".
                int i = b & 0xff;
                String s = Integer.toHexString(i);
                if (s.length() == 1)
                {
                    builder.append('0');
                }
                builder.append(s);
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    private String getExt(String id)
    {
        String ext = null;
        try
        {
            String path = Uri.parse(id).getPath();
            if (!TextUtils.isEmpty(path))
            {
                ext = path.substring(path.lastIndexOf("."));
            } else
            {
                ext = id.substring(id.lastIndexOf("."));
            }
        } catch (Exception e)
        {
            e.printStackTrace();
        }
        return ext;
    }

    private void createVideoWater(File originalFile)
    {
        final String fileName = originalFile.getName();
        final String outputTargetPath = getOutputTargetPath();
        final String outputDirPath = Environment.getExternalStorageDirectory().getPath() + File.separator + outputTargetPath + File.separator;
        // The watermarked copy is written beside the download as "water_" plus the name, then
        // copied to the camera folder under the plain name.
        final String waterFilePath = originalFile.getParent() + File.separator + "water_" + fileName;
        final String outputFilePath = outputDirPath + fileName;
        mWaterMaker = new SMVVideoWaterMakerImpl(originalFile.getPath(), waterFilePath);
        if (mWaterMakerCallback == null)
        {
            mWaterMakerCallback = new VideoWaterMarker.Callback()
            {
                @Override
                public void onProgress(float progress)
                {
                    // The scaled value is doubled and offset by 80, so a scaled value of 5 reports
                    // 90%.
                    int tempProgress = (int) FMathUtil.scaleHalfUp(progress * 10f, 0) * 2 + 80;
                    /**
                     * 水印进度接在下载的80%之后显示
                     */
                    mCallbackHolder.get().onProgress("正在保存到相册" + tempProgress + "%");
                }

                @Override
                public void onSuccess(String filePath)
                {
                    // If the copy succeeds, the public copy is registered and the temporary file
                    // is deleted. If it fails, the temporary watermarked file itself is
                    // registered.
                    if (StorageFileUtils.copyFile(waterFilePath, outputDirPath, fileName))
                    {
                        //更新相册
                        notifyDownload(outputFilePath);
                        StorageFileUtils.deleteFile(waterFilePath);
                    } else
                    {
                        //更新相册
                        notifyDownload(waterFilePath);
                    }
                    // The raw download is deleted in both branches.
                    StorageFileUtils.deleteFile(originalFile);
                    mCallbackHolder.get().onSuccess();
                }

                private void notifyDownload(String value)
                {
                    final File file = new File(value);
                    // The name starts after the last '/': "/x/v.mp4" gives
                    // "v.mp4".
                    final String displayName = value.substring(value.lastIndexOf('/') + 1);
                    // Row for MediaStore's external video table: DATA holds the full path and the
                    // MIME type is fixed to video/mp4.
                    ContentValues values = new ContentValues();
                    values.put(MediaStore.MediaColumns.DATA, value);
                    values.put(MediaStore.MediaColumns.TITLE, displayName);
                    values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
                    values.put(MediaStore.MediaColumns.SIZE, file.length());
                    values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
                    // Inserts through the top activity's content resolver.
                    FActivityStack.getInstance().getLastActivity().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                    InteractionToast.show("视频已经保存到" + outputTargetPath);

                }

                @Override
                public void onError(int code, String msg)
                {
                    // After a watermark error, the unwatermarked download is copied to the camera
                    // folder instead.
                    mCallbackHolder.get().onError(msg);
                    StorageFileUtils.copyFile(originalFile.getPath(), outputDirPath, fileName);
                }
            };
        }

        // Supplies the watermark corner and the image to load.
        final InitActModel actModel = InitActModelDao.query();

        mTarget = new CustomTarget<Bitmap>()
        {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition)
            {
                // Rect values are fractions of the video size, with the origin at the top-left; a
                // position outside 1..4 leaves x and y at the Rect defaults.
                int position = actModel.getWatermark_position();
                VideoWaterMarker.Rect rect = new VideoWaterMarker.Rect();
                float x2 = (float) FMathUtil.scaleHalfUp(0.8f, 2); //(1 - 绘制宽度(0.15)) - 0.05的位置 = 0.8
                float y2 = (float) FMathUtil.scaleHalfUp(0.8f, 2); //有视频尺寸时按缩放后的水印高度重新计算
                if (mVideoWidth * mVideoHeight != 0)
                {
                    // Scales the bitmap to 15% of the video width. For example, a 720-wide video
                    // with a 200 px logo gives 108/200 = 0.54. A 100 px tall logo on a 1280-tall
                    // video then has height 54/1280 ≈ 0.042, so y2 ≈ 0.95 − 0.042 = 0.908.
                    float ratio = (float) FMathUtil.scaleHalfUp((mVideoWidth * 0.15f) / resource.getWidth(), 2);

                    if (ratio < 0)
                    {
                        ratio = 0.01f;
                    }
                    if (ratio > 1)
                    {
                        ratio = 1.f;
                    }
                    float width = 0.15f; //按照15%宽度来
                    float height = resource.getHeight() * ratio / mVideoHeight;
                    // Only the width is set here; the computed height is used just to place y2.
                    rect.width = width;
                    //底部对齐计算公式  1 - 0.05 - 水印高度   0.95 - 绘制高度，为左上角为原点坐标
                    y2 = (float) FMathUtil.scaleHalfUp(0.95f - height, 2);
                }
                switch (position)
                {
                    case 1:
                        //左上角
                        rect.x = 0.05f;
                        rect.y = 0.05f;
                        break;
                    case 2:
                        //右上角
                        rect.x = x2;
                        rect.y = 0.05f;
                        break;
                    case 3:
                        //左下角
                        rect.x = 0.05f;
                        rect.y = y2;
                        break;
                    case 4:
                        //右下角
                        rect.x = x2;
                        rect.y = y2;
                        break;
                }


                // Watermarking starts only here or in onLoadFailed, so it always waits for the
                // image load to finish.
                mWaterMaker.setWaterMark(resource, rect);
                mWaterMaker.start(mWaterMakerCallback);
                mTarget = null;
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder)
            {
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable)
            {
                super.onLoadFailed(errorDrawable);
                // If the image fails to load, the maker starts without a watermark having been
                // set.
                mWaterMaker.start(mWaterMakerCallback);
                mTarget = null;
            }
        };
        Glide.with(FContext.get())
                .asBitmap()
                .load(actModel.getWatermark_image())
                .into(mTarget);
    }

    /**
     * The shared manager delivers events for every URL, so each handler drops events for other
     * URLs.
     */
    private final DownloadManager.Callback mDownloadVideoCallback = new DownloadManager.Callback()
    {
        @Override
        public void onPrepare(DownloadInfo downloadInfo)
        {
            if (!downloadInfo.getUrl().equals(mUrl))
            {
                return;
            }

            mCallbackHolder.get().onProgress("正在保存到相册0%");
        }

        @Override
        public void onProgress(DownloadInfo downloadInfo)
        {
            if (!downloadInfo.getUrl().equals(mUrl))
            {
                return;
            }

            int newProgress = downloadInfo.getTransmitParam().getProgress();
            /**
             * 下载进度最多显示到80%，其余留给水印处理
             */
            if (newProgress >= 80)
            {
                newProgress = 80;
            }
            mCallbackHolder.get().onProgress("正在保存到相册" + newProgress + "%");
        }

        @Override
        public void onSuccess(DownloadInfo downloadInfo, File file)
        {
            if (!downloadInfo.getUrl().equals(mUrl))
            {
                return;
            }

            // Detached before watermarking, so later events for this URL are ignored.
            FDownloadManager.getDefault().removeCallback(this);
            createVideoWater(file);
        }

        @Override
        public void onError(DownloadInfo downloadInfo)
        {
            if (!downloadInfo.getUrl().equals(mUrl))
            {
                return;
            }

            // The error message is empty; the user sees the toast instead.
            mCallbackHolder.get().onError("");
            FDownloadManager.getDefault().removeCallback(this);
            InteractionToast.show("下载视频失败");
        }
    };

    /**
     * vivo手机保存到"相机"目录，其他手机保存到DCIM/Camera
     */
    private String getOutputTargetPath()
    {
        // Returns "相机" when either the brand or the manufacturer equals "vivo" (case-insensitive),
        // otherwise DCIM/Camera; both paths are relative to external storage.
        return "vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER) ? "相机" : Environment.DIRECTORY_DCIM + File.separator + "Camera";
    }

    private void cancelDownload()
    {
        if (!TextUtils.isEmpty(mUrl))
        {
            // Detached before the task is cancelled and its file is deleted.
            FDownloadManager.getDefault().removeCallback(mDownloadVideoCallback);
            FDownloadManager.getDefault().cancelTask(mUrl);

            final File downloadFile = FDownloadManager.getDefault().getDownloadFile(mUrl);
            if (downloadFile != null)
            {
                StorageFileUtils.deleteFile(downloadFile);
            }
        }

        if (mWaterMaker != null)
        {
            // Stops any watermark job that is running and drops the reference.
            mWaterMaker.destroy();
            mWaterMaker = null;
        }

        if (mTarget != null)
        {
            try
            {
                // Clearing the target stops a watermark start that is still waiting on the bitmap;
                // any exception is only printed.
                Glide.with(FContext.get()).clear(mTarget);
            } catch (Exception e)
            {
                e.printStackTrace();
            }
            mTarget = null;
        }
    }

    /**
     * 取消下载
     */
    public void cancel()
    {
        cancelDownload();
    }

    /**
     * Progress arrives as display text that already includes the percentage.
     */
    public interface Callback
    {
        /**
         * 下载成功
         */
        void onSuccess();

        /**
         * 进度回调
         *
         * @param content
         */
        void onProgress(String content);

        /**
         * 下载失败
         *
         * @param errorMsg
         */
        void onError(String errorMsg);
    }
}
