/*
 * Handles video files after recording. cropVideo runs a short crop through the Aliyun crop SDK,
 * deletes its output and reports only whether the SDK succeeded. finalizeVideo calls moveToGallery
 * to rename the file and publish it, then deletes intermediate files that match the record and
 * crop suffixes and scans every path it touched. On Q and later, publishing goes through
 * insertVideo and copyToMediaStore, which write a MediaStore Movies entry; earlier versions send a
 * scan broadcast for the renamed file.
 */
package com.lorvelia.supreme.sdk.video.record.util;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.FileUtils;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.aliyun.crop.AliyunCropCreator;
import com.aliyun.crop.struct.CropParam;
import com.aliyun.crop.supply.AliyunICrop;
import com.aliyun.svideo.sdk.external.struct.common.VideoDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.lorvelia.supreme.sdk.video.record.config.RecordStorage;
import com.lorvelia.supreme.sdk.video.record.ui.edit.TimeFormatter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class VideoFileUtils {

    /**
     * 裁剪视频
     */
    public static boolean cropVideo(Context context, String inputFilePath) {
        // Stays -1 unless startCrop returns, so any exception before or inside that call reports
        // failure.
        int result = -1;
        //裁剪后输出路径
        String outputFilePath;
        try {
            outputFilePath = RecordStorage.RecordPaths.getStoragePath(context) + TimeFormatter.formatTime(System.currentTimeMillis()) + RecordStorage.RecordPaths.TRIM_CROP_SUFFIX;
            CropParam config = new CropParam();
            config.setOutputPath(outputFilePath);
            config.setInputPath(inputFilePath);
            config.setOutputWidth(240);
            config.setOutputHeight(320);
            // Only the 500 to 600 ms window (100 ms) is cropped, at 240x320.
            config.setStartTime(500L);
            config.setEndTime(600L);
            config.setScaleMode(VideoDisplayMode.SCALE);
            config.setFrameRate(30);
            config.setGop(30);
            config.setVideoBitrate(0);
            config.setQuality(VideoQuality.SSD);
            config.setVideoCodec(VideoCodecs.H264_HARDWARE);
            config.setCrf(0);

            AliyunICrop recorder = AliyunCropCreator.createCropInstance(context);
            // No callback is set, so the code returned by startCrop is the only result used.
            recorder.setCropCallback(null);
            recorder.setCropParam(config);
            result = recorder.startCrop();

            // The crop output is deleted whether or not cropping succeeded; an exception thrown
            // earlier skips both this delete and dispose.
            File file = new File(outputFilePath);
            if (file.exists()) {
                file.delete();
            }
            recorder.dispose();

        } catch (Exception e) {
            e.printStackTrace();
        }
        //返回0表示裁剪成功
        return result == 0;
    }


    public void finalizeVideo(Context context, String filePath) throws Exception {
        //将最终生成的视频文件移动到另一个路径
        String path = RecordStorage.RecordPaths.getStoragePath(context) + TimeFormatter.formatTime(System.currentTimeMillis()) + RecordStorage.RecordPaths.FINAL_SUFFIX;
        moveToGallery(context, filePath, path);
        // The storage folder is checked after the move; if that path is a plain file, it is
        // deleted and nothing is scanned.
        File file = new File(RecordStorage.RecordPaths.getStoragePath(context));
        if (!file.exists()) {
            return;
        }

        if (file.isFile()) {
            file.delete();
            return;
        }

        // 获取目录下所有文件
        File[] files = file.listFiles();
        if (files == null || files.length == 0) {
            return;
        }

        // The source and final paths are scanned along with every file deleted below.
        ArrayList<String> paths = new ArrayList<>();
        paths.add(filePath);
        paths.add(path);

        // 遍历所有文件，删除一些缓存文件
        for (File fileTemp : files) {
            if (fileTemp.isDirectory()) {
                continue;
            }
            String fileName = fileTemp.getName();
            // A name containing any of the listed suffixes is deleted and its path queued for the
            // scan, and directories are skipped. A final name ending in "-v.mp4" contains none of
            // the suffixes, so it is kept.
            if (!TextUtils.isEmpty(fileName) && (
                    fileName.contains(RecordStorage.RecordPaths.RECORD_SUFFIX)
                            || fileName.contains(RecordStorage.RecordPaths.CROP_SUFFIX)
                            || fileName.contains(RecordStorage.RecordPaths.MUTE_CROP_SUFFIX)
                            || (fileName.contains(RecordStorage.RecordPaths.TRIM_CROP_SUFFIX)
                            && !filePath.contains(fileName))
            )) {
                paths.add(fileTemp.getAbsolutePath());
                fileTemp.delete();
            }
        }
        // Passing null MIME types lets the scanner infer each type from the file extension;
        // passing a null callback means no completion notice.
        MediaScannerConnection.scanFile(context, paths.toArray(new String[paths.size()]), null, null);
    }


    /**
     * 录制结束之后将文件移动到相册
     */
    public void moveToGallery(Context context, String sourceFilePath, String outputFilePath) {
        //将文件复制到系统相册
        final File file = new File(sourceFilePath);
        // The result of renameTo is not checked: on Q and later the outFile existence test decides
        // whether to go on, while below Q the broadcast is sent either way.
        final File outFile = new File(outputFilePath);
        //重命名
        file.renameTo(outFile);

        // From Q on, the renamed file is copied into the shared Movies collection through
        // MediaStore; if the rename produced no file, nothing is published, and if the copy fails
        // the file stays. Below Q, the file stays in DIR_PATH and a scan broadcast publishes it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!outFile.exists()) {
                return;
            }
            if (insertVideo(context, Environment.DIRECTORY_MOVIES, outFile, MediaStore.Video.Media.EXTERNAL_CONTENT_URI) != null) {
                //删除原始文件
                outFile.delete();
            }
        } else {
            // ACTION_MEDIA_SCANNER_SCAN_FILE asks the media scanner to index the single file at
            // this Uri.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outFile)));
        }
    }


    /**
     * Needs API 29 because RELATIVE_PATH exists only from Q. The entry takes the file's name and
     * is placed under relativePath; for example, DIRECTORY_MOVIES puts "x-v.mp4" in Movies.
     */
    @RequiresApi(api = 29)
    public static Uri insertVideo(Context context, String relativePath, File inputFile, Uri collection) {
        ContentValues video = new ContentValues();
        //文件名
        video.put(MediaStore.Video.Media.DISPLAY_NAME, inputFile.getName());
        //标题
        video.put(MediaStore.Video.Media.TITLE, inputFile.getName());
        //作用：保存文件到哪里 /storage/emulated/0/relativePath
        video.put(MediaStore.Video.Media.RELATIVE_PATH, relativePath);
        return copyToMediaStore(context, video, inputFile, collection);
    }

    /**
     * Returns the Uri from the insert, or null if the insert failed. An IOException during the copy
     * removes the entry and gives null; other errors are swallowed, and the Uri is still returned.
     */
    private static Uri copyToMediaStore(Context context, ContentValues contentValues, File inputFile, Uri collection) {
        ContentResolver resolver = context.getContentResolver();
        //插入之后，返回的Uri
        Uri uri = resolver.insert(collection, contentValues);

        // Both streams start as null, so the finally block closes only the ones that were opened.
        OutputStream os = null;
        BufferedInputStream is = null;
        try {
            try {
                is = new BufferedInputStream(new FileInputStream(inputFile));
                // A null uri, from a refused insert, skips opening the output, so nothing is
                // copied; the input is still opened and then closed.
                if (uri != null) {
                    os = resolver.openOutputStream(uri);
                }
                if (os != null) {
                    // FileUtils.copy exists only from Q; the else branch copies 4096 bytes at a
                    // time until read returns -1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        FileUtils.copy(is, os);
                    } else {
                        byte[] buffer = new byte[1024 * 4];
                        int length;

                        while ((length = is.read(buffer)) != -1) {
                            os.write(buffer, 0, length);
                        }
                        os.flush();
                    }
                }
            } catch (IOException e) {
                // 复制失败时删除已插入的记录
                context.getContentResolver().delete(uri, null, null);
                uri = null;
            } finally {
                // An IOException while closing is printed and leaves the returned uri unchanged.
                try {
                    // 关闭流
                    if (os != null) {
                        os.close();
                    }
                    if (is != null) {
                        is.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (Throwable th) {
            // 其余异常忽略，仍返回插入的Uri
        }
        return uri;
    }
}
