/*
 * Names the files of a recording run by suffix and chooses the folder they go in. Below Android Q,
 * every file shares one DCIM/RECORD folder on external storage, which is created when RecordPaths
 * is first loaded. From Q on, getStoragePath uses the app's own Movies folder when a context is
 * given.
 */
package com.lorvelia.supreme.sdk.video.record.config;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Note:制式录制数据存储路径
 */
public class RecordStorage {


    public static class RecordPaths {
        public final static String FILE_PREFIX = "quFile";
        public final static String RECORD_SUFFIX = "-record.mp4";
        public final static String CROP_SUFFIX = "-crop.mp4";
        public final static String MUTE_CROP_SUFFIX = "-mute-crop.mp4";
        public final static String COVER_SUFFIX = "-cover.png";//封面
        public final static String TRIM_CROP_SUFFIX = "-t-crop.mp4";
        public final static String FINAL_SUFFIX = "-v.mp4";

        /**
         * 获取文件的保存路径
         */
        private final static String DIR_PATH = Environment.getExternalStorageDirectory()
                + File.separator + Environment.DIRECTORY_DCIM
                + File.separator + "RECORD"
                + File.separator;

        static {
            // Runs once, on class load; from Q on the app-specific folder is used instead, so the
            // shared folder is not created.
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                File dir = new File(DIR_PATH);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }
        }

        public static String getStoragePath(Context context) {
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                if (context != null) {
                    File appDcimDir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
                    if (appDcimDir != null) {
                        return appDcimDir.getAbsolutePath() + File.separator;
                    }
                }
            }
            // Used below Q, and also on Q and later when context is null or getExternalFilesDir
            // returns null; both paths end with a separator.
            return DIR_PATH;
        }
    }


}
