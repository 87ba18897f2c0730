/*
 * Holds two independent helpers for recorded video. addWatermark reads the source file's
 * properties through NativeParser, builds one encoding parameter set from them plus the configured
 * quality, imports the whole file as a single clip, opens an editor on that project, adds a PNG
 * watermark from the external storage root and composes the result to outputPath, with compose
 * outcomes reported only to the log. getFilePathFromUri turns a file or content Uri into a
 * filesystem path by reading the MediaStore data column, returning null when no path can be found.
 */
package com.lorvelia.supreme.sdk.video.record.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import com.aliyun.svideo.sdk.external.struct.common.AliyunDisplayMode;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;
import com.aliyun.svideo.sdk.external.struct.common.VideoQuality;
import com.aliyun.svideo.sdk.external.struct.encoder.VideoCodecs;
import com.duanqu.transcode.NativeParser;
import com.lorvelia.supreme.sdk.video.record.config.RecordConfig;

import java.io.File;

public class VideoWatermarker {
    private String logTag = "AliYunLog";

    public void addWatermark(Context context, String inputPath, String outputPath) {
        Log.d(logTag, "video mark  inputPath=" + inputPath);
        NativeParser nativeParser = new NativeParser();
        int width, height, duration, rotate, bitRate, gop;
        float frameRate;
        // The parser's strings are converted with Integer.parseInt and Float.valueOf; a value that
        // is not a number throws out of this method, after the finally block has run.
        try {
            nativeParser.a(inputPath);
            width = Integer.parseInt(nativeParser.a(6));
            height = Integer.parseInt(nativeParser.a(7));
            duration = Integer.parseInt(nativeParser.a(3));
            rotate = Integer.parseInt(nativeParser.a(14));
            frameRate = Float.valueOf(nativeParser.a(13));
            bitRate = Integer.parseInt(nativeParser.a(5));
            gop = Integer.parseInt(nativeParser.a(11));
        } finally {
            nativeParser.b();
            nativeParser.a();
        }

        // A 90 or 270 rotation swaps the dimensions, e.g. 1920 by 1080 with rotate 90 becomes
        // width 1080 and height 1920 in the output parameters.
        if (rotate == 90 || rotate == 270) {
            int tmp = width;
            width = height;
            height = tmp;
        }

        Log.d(logTag, "video width = " + width + " videoHeight = " + height);
        Log.d(logTag, "video fps = " + frameRate + " bitRate = " + bitRate + " gop = " + gop);

        RecordConfig config = RecordConfig.getInstance();
        // The frame rate is cast to int, which truncates, e.g. 29.97 becomes 29; the codec is
        // fixed to hardware H.264.
        AliyunVideoParam build = new AliyunVideoParam.a()
                .b(gop)
                .c(config.quality)
                .a((int) frameRate)
                .d(0)
                .e(width)
                .f(height)
                .a(VideoQuality.SSD)
                .a(VideoCodecs.H264_HARDWARE)
                .a();

        com.aliyun.qupai.import_core.AliyunIImport videoImport = com.aliyun.qupai.import_core.AliyunImportCreator.getImportInstance(context);
        videoImport.setVideoParam(build);

        // The clip spans the whole source, from 0 to the duration read above.
        videoImport.addMediaClip(new com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip.Builder()
                .source(inputPath)
                .startTime(0L)
                .endTime((long) duration)
                .displayMode(AliyunDisplayMode.DEFAULT)
                .build());

        // The editor is opened on the file path returned by generateProjectConfigure, built from
        // the import's parameters and clip.
        final com.aliyun.qupai.editor.AliyunIEditor editor = com.aliyun.qupai.editor.impl.AliyunEditorFactory.creatAliyunEditor(Uri.fromFile(new File(videoImport.generateProjectConfigure())), null);

        int ret = editor.init(null, context);
        // The import is released right after init and before the result is checked, so both paths
        // below release it.
        videoImport.release();
        // A nonzero init result shows a toast, destroys the editor and returns without producing
        // any output.
        if (ret != 0) {
            ToastUtils.showToast(context, "编辑器初始化失败");
            editor.onDestroy();
            return;
        }

        Log.d(logTag, "video ret = " + ret);
        final long startTime = System.currentTimeMillis();
        String externalStorage = Environment.getExternalStorageDirectory().toString();
        // The watermark image is a fixed file at the external storage root, so it must be in place
        // before this call.
        editor.applyWaterMark(externalStorage + "/water_mark.png", 0.186f, 0.066f, 0.5f, 0.5f);
        // Completion is reported only through this callback; the editor is destroyed on error or
        // completion, while progress only logs.
        editor.compose(build, outputPath, new com.aliyun.qupai.editor.AliyunIComposeCallBack() {
            @Override
            public void onComposeError(int i) {
                Log.e(logTag, "video water mark error " + i);
                editor.onDestroy();
            }

            @Override
            public void onComposeProgress(int i) {
                Log.d(logTag, "video progress = " + i);
            }

            @Override
            public void onComposeCompleted() {
                // Elapsed time is shown in whole seconds via integer division, e.g. 2500 ms logs
                // 2s.
                Log.i(logTag, "video water mark success . cost " + (System.currentTimeMillis() - startTime) / 1000 + "s");
                editor.onDestroy();
            }
        });
    }

    public static String getFilePathFromUri(Context context, Uri uri) {
        // Content Uris on API 19 and later are handled only when they are document Uris from one
        // of the three providers below; any other such Uri reaches the final return null.
        if ("content".equals(uri.getScheme()) && Build.VERSION.SDK_INT >= 19) {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if (isExternalStorageDocument(uri)) {
                    // Example: id primary:DCIM/a.mp4 yields the external storage root plus
                    // /DCIM/a.mp4; ids naming another volume fall through to null.
                    String[] documentIdInfo = DocumentsContract.getDocumentId(uri).split(":");
                    String documentType = documentIdInfo[0];
                    if ("primary".equalsIgnoreCase(documentType)) {
                        return Environment.getExternalStorageDirectory() + "/" + documentIdInfo[1];
                    }
                } else if (isDownloadsDocument(uri)) {
                    String id = DocumentsContract.getDocumentId(uri);
                    // The downloads document id must parse as a long, e.g. id 42 is appended to
                    // the public downloads Uri as /42; a non-numeric id throws.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id).longValue());
                    return queryDataColumn(context, contentUri, null, null);
                } else if (isMediaDocument(uri)) {
                    // Example: id video:1234 queries the external video table for the row whose
                    // _id is 1234.
                    String[] documentIdInfo = DocumentsContract.getDocumentId(uri).split(":");
                    String documentType = documentIdInfo[0];
                    Uri contentUri = null;
                    if ("image".equals(documentType)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(documentType)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(documentType)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    String selection = "_id=?";
                    String[] selectionArgs = new String[]{documentIdInfo[1]};
                    return queryDataColumn(context, contentUri, selection, selectionArgs);
                }
            }
        } else if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        } else if ("content".equals(uri.getScheme()) && Build.VERSION.SDK_INT < 19) {
            String filePath = null;
            // Before API 19 the content Uri is queried directly for its data column; no row or a
            // null cursor leaves the result null.
            Cursor cursor = context.getContentResolver().query(uri, new String[] {MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATA);
                    if (columnIndex > -1) {
                        filePath = cursor.getString(columnIndex);
                    }
                }
                cursor.close();
            }
            return filePath;
        }

        return null;
    }

    /**
     * Returns the data column of the first matching row, or null when the query gives no cursor or
     * no rows; the finally block closes the cursor on every path, including the early return.
     */
    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        String column = MediaStore.Images.ImageColumns.DATA;
        String[] projection = new String[] {column};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int i = cursor.getColumnIndexOrThrow(column);
                String result = cursor.getString(i);
                return result;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    /**
     * Each matcher compares the Uri authority with one system document provider's authority; a
     * null authority never matches.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    class WatermarkParams {
        Context context;
        String inputPath;
        String outputPath;
        float offsetX;
        float offsetY;
        String text;
    }
}
