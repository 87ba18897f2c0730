/*
 * Scans the device's external media store for videos and for images and turns each usable row into
 * an SmvVideoFileInfoModel. One lazily created instance holds the application context and its
 * content resolver for both queries. Rows whose file cannot be read or has zero length are
 * dropped. Videos also need a name ending in ".mp4" and get a non-negative duration, while images
 * get file type 1. Each query returns a new list, which is empty when the provider returns no
 * cursor.
 */
package com.raltedex.live.module.smv.publish.media;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.raltedex.live.module.smv.publish.model.SmvVideoFileInfoModel;
import com.sd.libcore.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;

public class LocalMediaQuery {

    private static LocalMediaQuery instance;
    private final ContentResolver resolver;
    private final Context context;

    /**
     * Creates the shared instance on the first call; later calls return it and ignore their
     * context argument.
     */
    public static LocalMediaQuery getInstance(Context context) {
        if (instance == null) {
            instance = new LocalMediaQuery(context);
        }
        return instance;
    }

    private LocalMediaQuery(Context context) {
        // Only the application context is kept, so the long-lived instance does not hold on to the
        // caller's context, such as an activity.
        this.context = context.getApplicationContext();
        resolver = context.getApplicationContext().getContentResolver();
    }


    public ArrayList<SmvVideoFileInfoModel> queryVideos() {
        ArrayList<SmvVideoFileInfoModel> videoFiles = new ArrayList<>();
        String[] projection = {
                MediaStore.Video.Media._ID,//id
                MediaStore.Video.Media.DATA,//文件路径
                MediaStore.Video.Media.DISPLAY_NAME,//文件名称
                MediaStore.Video.Media.DURATION,//时长
        };
        // No selection, arguments or sort order are given, so every video row comes back in the
        // provider's default order.
        Cursor cursor = resolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                null
        );
        //判断游标是否为空
        if (cursor == null) {
            return videoFiles;
        }
        //遍历游标
        if (cursor.moveToFirst()) {
            do {
                SmvVideoFileInfoModel fileItem = new SmvVideoFileInfoModel();
                fileItem.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)));

                File file = new File(fileItem.getFilePath());
                boolean canRead = file.canRead();
                long length = file.length();
                // File.length returns 0 for a missing file, so missing files are skipped as well.
                // In a do-while, continue jumps to the moveToNext condition, so the scan carries
                // on.
                if (!canRead || length == 0) {
                    continue;
                }
                fileItem.setFileName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DISPLAY_NAME)));
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                // Negative durations are clamped, e.g. -1 becomes 0.
                if (duration < 0) {
                    duration = 0;
                }
                fileItem.setDuration(duration);

                // The check is case-sensitive, so "clip.mp4" is kept but "clip.MP4" is dropped;
                // the log line below still runs for every readable row.
                if (fileItem.getFileName() != null && fileItem.getFileName().endsWith(".mp4")) {
                    videoFiles.add(fileItem);
                }
                LogUtil.d("fileItem = " + fileItem.toString());

            } while (cursor.moveToNext());
        }
        cursor.close();
        return videoFiles;
    }


    public ArrayList<SmvVideoFileInfoModel> queryImages() {
        ArrayList<SmvVideoFileInfoModel> imageFiles = new ArrayList<>();
        String[] projection = {
                MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DESCRIPTION
        };
        // Queried through the stored application context rather than the resolver field, which
        // also comes from the application context.
        Cursor cursor = context.getApplicationContext().getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                null,
                null,
                null);
        if (cursor == null) {
            return imageFiles;
        }
        // On a fresh cursor, moveToNext moves to the first row, so this loop visits every row just
        // as the do-while above does.
        while (cursor.moveToNext()) {
            SmvVideoFileInfoModel fileItem = new SmvVideoFileInfoModel();
            fileItem.setFilePath(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)));
            File file = new File(fileItem.getFilePath());
            boolean canRead = file.canRead();
            long length = file.length();
            if (!canRead || length == 0) {
                continue;
            }
            fileItem.setFileName(cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)));
            // Images are tagged with file type 1; queryVideos never sets a type.
            fileItem.setFileType(1);
            imageFiles.add(fileItem);
        }
        cursor.close();
        return imageFiles;
    }
}
