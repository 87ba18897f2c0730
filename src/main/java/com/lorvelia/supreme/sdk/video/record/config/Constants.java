/*
 * Supplies the output folder and file-name suffixes for recorded and edited videos. On Android Q
 * and newer, when a context is given, getOutPutPath returns the app's external Movies directory.
 * Otherwise it falls back to a fixed DCIM/RECORD folder on shared external storage. The static
 * block creates that fallback folder when the nested class loads, but only below Android Q.
 */
package com.lorvelia.supreme.sdk.video.record.config;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import java.io.File;

public class Constants {

    public static class SDCardConstants {

        /**
         * 目标文件存储的根目录
         */
        private static final String OUTPUT_PATH_DIR = Environment.getExternalStorageDirectory() + File.separator + "DCIM" + File.separator + "RECORD" + File.separator;


        // Android Q 及以上优先使用应用私有目录
        public static String getOutPutPath(Context context) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && context != null) {
                File file = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);

                // getExternalFilesDir can return null when shared storage is unavailable, and the
                // DCIM path is then used even on Q and above.
                if (file != null) {
                    return file.getAbsolutePath() + File.separator;
                }
            }
            return OUTPUT_PATH_DIR;
        }

        static {
            // From Q onward the folder is not created here, since getOutPutPath normally returns
            // the app's own directory on those versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                File outputDir = new File(OUTPUT_PATH_DIR);
                if (!outputDir.exists()) {
                    outputDir.mkdirs();
                }
            }
        }

        /**
         * mp4 视频文件后缀
         */
        public static final String CROP_SUFFIX = "-crop.mp4";
        public static final String RECORD_SUFFIX = "-record.mp4";
        /**
         * 剪切后的测试视频特殊后缀
         */
        public static final String CROP_TEST_SUFFIX = "-t-crop.mp4";
        /**
         * 录制完成的视频文件后缀
         */
        public static final String RECORD_COMPLETE_SUFFIX = "-v.mp4";

        public static final String QU_NAME = "quFile";

        /**
         * 封面图片文件后缀
         */
        public static final String BMP_COVER = "-cover.png";
        /**
         * 剪切后静音视频的文件后缀
         */
        public static final String CROP_MUTE_SUFFIX = "-mute-crop.mp4";

    }


}
