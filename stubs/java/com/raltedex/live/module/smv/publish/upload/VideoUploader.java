// Stand-in for the short-video upload to Tencent's VOD cloud (which can't be had here): the cloud
// is this device's storage. A signed upload copies the video and its cover, on a worker thread,
// into <files>/vod/<id>/, reports the copied bytes as progress and answers with the new id and
// the file addresses of the copies (on the main thread).
package com.raltedex.live.module.smv.publish.upload;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class VideoUploader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final File root;
    private UploadTypes.UploadListener listener;

    public VideoUploader(Context context) {
        root = new File(context.getFilesDir(), "vod");
    }

    public void setListener(UploadTypes.UploadListener listener) {
        this.listener = listener;
    }

    public void upload(final UploadTypes.UploadRequest request) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final UploadTypes.UploadResult result = store(request);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onResult(result);
                    }
                });
            }
        }, "vod-upload").start();
    }

    private UploadTypes.UploadResult store(UploadTypes.UploadRequest request) {
        UploadTypes.UploadResult result = new UploadTypes.UploadResult();
        File video = request.videoPath == null ? null : new File(request.videoPath);
        if (TextUtils.isEmpty(request.coverPath)) {
            result.code = UploadTypes.ERROR_SIGNATURE;
            result.message = "signature is empty";
            return result;
        }
        if (video == null || !video.isFile()) {
            result.code = UploadTypes.ERROR_FILE;
            result.message = "no video file: " + request.videoPath;
            return result;
        }
        String id = UUID.randomUUID().toString();
        File dir = new File(root, id);
        File cover = request.thumbPath == null ? null : new File(request.thumbPath);
        long total = video.length() + (cover != null && cover.isFile() ? cover.length() : 0);
        try {
            dir.mkdirs();
            File storedVideo = new File(dir, video.getName());
            long done = copy(video, storedVideo, 0, total);
            result.url = Uri.fromFile(storedVideo).toString();
            if (cover != null && cover.isFile()) {
                File storedCover = new File(dir, cover.getName());
                copy(cover, storedCover, done, total);
                result.coverUrl = Uri.fromFile(storedCover).toString();
            }
        } catch (IOException e) {
            result.code = UploadTypes.ERROR_FILE;
            result.message = e.getMessage();
            return result;
        }
        result.videoUrl = id;
        return result;
    }

    private long copy(File from, File to, long done, final long total) throws IOException {
        byte[] buffer = new byte[64 * 1024];
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
                done += read;
                final long current = done;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) listener.onProgress(current, total);
                    }
                });
            }
        }
        return done;
    }
}
