/*
 * Saves a remote video into the device's camera album with a watermark. It downloads the url
 * through the default DownloadManager, overlays the watermark image from the stored init config
 * using VideoEditorWrapper, copies the result into the album directory and registers it with
 * MediaStore. Progress text sent through callbackHolder covers 0–80% during the download and
 * 80–100% during watermarking. run starts over through release, which also deletes any file
 * already downloaded for the url; cancel performs the same release. editorWrapper and glideTarget
 * are kept as fields so that release can stop them.
 */
package com.raltedex.module_small_video.download;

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
import com.raltedex.live.module.livesdk.tencent.editor.VideoEditor;
import com.raltedex.live.utils.FileUtils;
import com.raltedex.module_common.e.InitActStorage;
import com.raltedex.module_init.model.InitActModel;
import com.raltedex.module_small_video.editor.VideoEditorWrapper;
import com.sd.lib.context.AppContext;
import com.sd.lib.dldmgr.DownloadInfo;
import com.sd.lib.dldmgr.DownloadManager;
import com.sd.lib.dldmgr.IDownloadManager;
import com.sd.lib.holder.proxy.ProxyHolder;
import com.sd.lib.utils.NumberUtils;
import com.sd.libcore.utils.ExceptionHandler;
import com.obtenor.tmui.common.toast.InteractionToast;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class VideoSaveTask implements Runnable
{
    private String url;
    /**
     * Callers register SaveCallback implementations here; progress, failure and saved events go
     * through its proxy.
     */
    public final ProxyHolder<SaveCallback> callbackHolder = new ProxyHolder<>(SaveCallback.class);

    private VideoEditorWrapper editorWrapper;
    private VideoEditor.EditorCallback watermarkListener;
    private CustomTarget<Bitmap> glideTarget;

    /**
     * Video size used to scale and place the watermark. The one-argument constructor leaves both
     * at 0, which skips the size-based placement in addWatermark.
     */
    private int watermarkWidth;
    private int watermarkHeight;

    public VideoSaveTask(String url)
    {
        this.url = url;
    }

    public VideoSaveTask(String url, int width, int height)
    {
        this.url = url;
        this.watermarkWidth = width;
        this.watermarkHeight = height;
    }

    @Override
    public void run()
    {
        startDownload();
    }

    /**
     * True only when the manager has a record for this url whose state is completed.
     */
    public boolean isDownloaded()
    {
        final DownloadManager manager = DownloadManager.getDefault();
        final DownloadInfo task = manager.getDownloadInfo(url);
        if (task == null) {
            return false;
        }

        return task.getState().isCompleted();
    }

    /**
     * Because release runs first, a new run always downloads again rather than reusing an earlier
     * file. The callback is attached only when addTask succeeds.
     */
    private void startDownload()
    {
        final String url = this.url;

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // 先释放
        release();

        final DownloadManager manager = DownloadManager.getDefault();
        if (manager.addTask(url)) {
            manager.addCallback(downloadListener);
        }
    }

    /**
     * 是否已经存到相册
     */
    private boolean isInAlbum()
    {
        // The expected album name is the md5 hex of the url plus the url's extension. The method
        // returns true only when the album directory exists and lists an entry matching that name,
        // ignoring case.
        final String extension = getExtension(url);
        final String fileName = md5(url) + extension;

        final String saveDirName = getSaveDirName();

        final String saveFullDir = Environment.getExternalStorageDirectory().getPath() + File.separator + saveDirName + File.separator;
        File file = new File(saveFullDir);

        if (file.exists() && file.isDirectory()) {
            String[] files = file.list();
            if (files == null || files.length == 0) {
                return false;
            }

            for (String item : files) {
                if (item.equalsIgnoreCase(fileName)) {
                    return true;
                }
            }

            return false;
        } else {
            return false;
        }
    }

    /**
     * Returns the lowercase hex MD5 of the string's default-charset bytes, or null if MD5 is
     * unavailable.
     */
    private String md5(String string)
    {
        byte[] hash;
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            digest.update(string.getBytes());
            hash = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        StringBuilder hex = new StringBuilder();
        for (byte aHash : hash) {
            // Bytes below 0x10 get a leading zero so each byte takes exactly two hex digits; for
            // example, 0x0A becomes "0a" rather than "a".
            if ((0xFF & aHash) < 0x10) {
                hex.append("0");
                hex.append(Integer.toHexString(0xFF & aHash));
            } else {
                hex.append(Integer.toHexString(0xFF & aHash));
            }
        }

        return hex.toString();
    }

    /**
     * Takes everything from the last '.' of the parsed path, or of the raw url when the path is
     * empty; for example, "/v/a.mp4" gives ".mp4".
     */
    private String getExtension(String url)
    {
        String extension = null;
        try {
            final Uri uri = Uri.parse(url);
            final String path = uri.getPath();

            if (!TextUtils.isEmpty(path)) {
                // With no '.', lastIndexOf returns -1 and substring throws; the catch then leaves
                // the result null.
                extension = path.substring(path.lastIndexOf("."));
            } else {
                extension = url.substring(url.lastIndexOf("."));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return extension;
    }

    /**
     * 添加水印 开始合成视频
     *
     * @param file
     */
    private void addWatermark(final File file)
    {
        final String fileName = file.getName();

        final String saveDirName = getSaveDirName();

        // The album copy keeps the downloaded file's own name inside the camera directory. The
        // watermarked output is written next to the downloaded file with a "water_" prefix.
        final String saveFullDir = Environment.getExternalStorageDirectory().getPath() + File.separator + saveDirName + File.separator + "";
        final String saveFullPath = saveFullDir + fileName;

        // 合成水印目标路径
        final String waterMarkPath = file.getParent() + File.separator + "water_" + fileName;

        // The editor reads the downloaded file and writes its output to waterMarkPath.
        editorWrapper = new VideoEditorWrapper(file.getPath(), waterMarkPath);
        // Created once per task and reused; it captures the paths computed in this call.
        if (watermarkListener == null) {
            watermarkListener = new VideoEditor.EditorCallback() {
                @Override
                public void onProgress(float progress) {
                    // Maps editor progress onto 80–100%. For example, 0.47 times 10 is 4.7, which
                    // rounds to 5 at zero decimals, doubles to 10 and shows as 90%.
                    int mark = (int) NumberUtils.round(progress * 10, 0) * 2;
                    callbackHolder.getProxy().onProgress("正在保存到相册" + (80 + mark) + "%");
                }

                @Override
                public void onSuccess(String outputPath) {
                    // If the copy into the album succeeds, the album copy is registered and the
                    // temporary watermarked file is deleted; otherwise the watermarked file is
                    // registered where it lies.
                    if (FileUtils.copyFile(waterMarkPath, saveFullDir, fileName)) {
                        insertIntoMediaStore(saveFullPath);
                        FileUtils.deleteFile(waterMarkPath);
                    } else {
                        insertIntoMediaStore(waterMarkPath);
                    }
                    // The unwatermarked download is deleted in either branch, and only then is the
                    // save reported.
                    FileUtils.deleteFile(file);
                    callbackHolder.getProxy().onSaved();
                }

                private void insertIntoMediaStore(String path)
                {
                    final File file = new File(path);

                    // The title is the file name after the last '/', for example "abc.mp4".
                    final String title = path.substring(path.lastIndexOf('/') + 1);

                    final ContentValues values = new ContentValues();
                    // Registers the file by absolute path with a fixed mp4 MIME type and its
                    // current byte length; the content resolver comes from the top activity.
                    values.put(MediaStore.Video.Media.DATA, path);
                    values.put(MediaStore.Video.Media.TITLE, title);
                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4");
                    values.put(MediaStore.Video.Media.SIZE, file.length());
                    values.put(MediaStore.Video.Media.DISPLAY_NAME, title);

                    ExceptionHandler.getInstance().getTopActivity().getContentResolver().insert(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);

                    InteractionToast.showMessage("视频已经保存到" + saveDirName);
                }

                @Override
                public void onError(int error, String reason) {
                    // After reporting the failure, the unwatermarked download is still copied into
                    // the album directory, without a MediaStore entry.
                    callbackHolder.getProxy().onFailed(reason);
                    FileUtils.copyFile(file.getPath(), saveFullDir, fileName);
                }
            };
        }

        // 下载并设置水印
        final InitActModel initAct = InitActStorage.queryInitAct();
        // The watermark image loads asynchronously; composition is started only from this target's
        // callbacks.
        glideTarget = new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // 水印位置和大小
                int position = initAct.getWatermark_position();
                final VideoEditor.Rect2 rect = new VideoEditor.Rect2();
                float posX = (float) NumberUtils.round(0.8f, 2), posY = (float) NumberUtils.round(0.8f, 2);
                // Runs only when both video dimensions are non-zero. The watermark is scaled to
                // 15% of the video width, and posY puts its bottom edge near 95% of the height.
                // For example, a 720x1280 video with a 200x100 image gives scale 0.15*720/200 =
                // 0.54 and posY 0.95 - 100*0.54/1280 ≈ 0.91.
                if (watermarkWidth * watermarkHeight != 0) {
                    // 根据视频尺寸计算水印纵向位置
                    float scale = (float) NumberUtils.round(0.15f * watermarkWidth / resource.getWidth(), 2);
                    // Keeps scale within 0.01 to 1.
                    if (scale < 0) {
                        scale = 0.01f;
                    }
                    if (scale > 1) {
                        scale = 1f;
                    }
                    rect.width = 0.15f;
                    posY = (float) NumberUtils.round((0.95f - resource.getHeight() * scale / watermarkHeight), 2);
                }

                // Position 1 is top-left, 2 is right at the top, 3 is left at posY, and 4 is right
                // at posY. Any other value leaves rect's position fields as constructed.
                switch (position) {
                    case 1:
                        rect.posX = 0.05f;
                        rect.posY = 0.05f;
                        break;
                    case 2:
                        rect.posX = posX;
                        rect.posY = 0.05f;
                        break;
                    case 3:
                        rect.posX = 0.05f;
                        rect.posY = posY;
                        break;
                    case 4:
                        rect.posX = posX;
                        rect.posY = posY;
                        break;
                }
                editorWrapper.setWatermark(resource, rect);

                // 开始合成
                editorWrapper.setCallback(watermarkListener);

                // Clearing the field after use keeps release from calling clear on a load that has
                // already finished.
                glideTarget = null;
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                // If the image fails to load, the same setCallback call is still made without a
                // watermark, so the save does not stall.
                editorWrapper.setCallback(watermarkListener);
                glideTarget = null;
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {

            }
       };
        // The image is loaded with the application context, so the load is not tied to any
        // activity's lifecycle.
        Glide.with(AppContext.get()).asBitmap().load(initAct.getWatermark_image()).into(glideTarget);
    }

    /**
     * On vivo devices, by brand or manufacturer, a vendor-specific directory name is used;
     * elsewhere the directory is DCIM/Camera under external storage.
     */
    private String getSaveDirName()
    {
        //兼容vivo手机系统
        if ("vivo".equalsIgnoreCase(Build.BRAND) || "vivo".equalsIgnoreCase(Build.MANUFACTURER)) {
            return "相机";
        } else {
            return Environment.DIRECTORY_DCIM + File.separator + "Camera";
        }
    }

    /**
     * Events for other urls on the shared manager are ignored. A successful download hands the
     * file to addWatermark.
     */
    private final IDownloadManager.Callback downloadListener = new IDownloadManager.Callback() {
        @Override
        public void onPrepare(DownloadInfo task)
        {
            if (!task.getUrl().equals(url)) {
                return;
            }

            callbackHolder.getProxy().onProgress("正在保存到相册0%");
        }

        @Override
        public void onProgress(DownloadInfo task)
        {
            if (!task.getUrl().equals(url)) {
                return;
            }

            int progressScale = task.getProgress().getPercent();
            // Download progress is capped at 80% so the watermark stage can fill the remaining
            // 80–100%.
            if (progressScale >= 80) {
                progressScale = 80;
            }
            callbackHolder.getProxy().onProgress("正在保存到相册" + progressScale + "%");
        }

        @Override
        public void onSuccess(DownloadInfo task, File file)
        {
            if (!task.getUrl().equals(url)) {
                return;
            }

            // The listener is removed before watermarking starts, so no further download events
            // reach this task.
            DownloadManager.getDefault().removeCallback(downloadListener);

            addWatermark(file);
        }

        @Override
        public void onError(DownloadInfo task)
        {
            if (!task.getUrl().equals(url)) {
                return;
            }

            // Reports failure with an empty description, unregisters, and then shows a
            // download-failure message.
            callbackHolder.getProxy().onFailed("");
            DownloadManager.getDefault().removeCallback(downloadListener);

            InteractionToast.showMessage("下载视频失败");
        }
    };

    /**
     * Stops everything this task started: it detaches the listener, cancels the download, deletes
     * the downloaded file, releases the editor and clears any pending image load. Each step checks
     * its own state, so calling it repeatedly or before run is harmless.
     */
    private void release()
    {
        if (!TextUtils.isEmpty(url)) {
            final DownloadManager manager = DownloadManager.getDefault();
            manager.removeCallback(downloadListener);
            manager.cancelTask(url);

            // Deleting the cached download means isDownloaded is not followed by a reuse of the
            // file; every run downloads again.
            final File file = manager.getDownloadFile(url);
            if (file != null) {
                FileUtils.deleteFile(file);
            }
        }

        if (editorWrapper != null) {
            editorWrapper.release();
            editorWrapper = null;
        }

        if (glideTarget != null) {
            try {
                Glide.with(AppContext.get()).clear(glideTarget);
            } catch (Exception e) {
                e.printStackTrace();
            }
            glideTarget = null;
        }
    }

    /**
     * Same as release. No callback is sent to listeners on cancel.
     */
    public void cancel()
    {
        release();
    }

    /**
     * Progress arrives as ready-to-show text, not as a number.
     */
    public interface SaveCallback
    {
        void onProgress(String process);

        void onFailed(String desc);

        void onSaved();
    }
}
