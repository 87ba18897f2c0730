/*
 * Helpers around recorded video files in the output directory given by Constants.SDCardConstants.
 * checkCrop runs a crop with the Aliyun SDK into a throwaway file and reports whether it started
 * with code 0. deleteRecordScrap calls renameFile to move the finished recording to a timestamped
 * "-v.mp4" name. It then deletes intermediate files in that directory and asks the media scanner
 * to rescan every path it touched. On API 29 and above, renameFile passes the file to writeFile,
 * which inserts a MediaStore row and copies the bytes through realWriteContentResolver.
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
import com.lorvelia.supreme.sdk.video.record.config.Constants;
import com.lorvelia.supreme.sdk.video.record.ui.edit.TimeFormatter;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

public class VideoCheckUtil {

    /**
     * Any exception, including one from creating the crop instance, leaves the result false. On
     * the normal path the temporary output is deleted whatever startCrop returned, and the crop
     * instance is disposed last.
     */
    public static boolean checkCrop(Context context,String inputPath) {
        boolean ret = false;
        try {
            // The output directory string is joined directly to the timestamp, so it must already
            // end with a separator. deleteRecordScrap removes files with this "-t-crop.mp4"
            // suffix.
            String path = Constants.SDCardConstants.getOutPutPath(context)+ TimeFormatter.formatTime(System.currentTimeMillis())+"-t-crop.mp4";
            CropParam cropParam = new CropParam();
            //视频输出路径
            cropParam.setOutputPath(path);
            //视频输入路径
            cropParam.setInputPath(inputPath);
            //视频尺寸
            cropParam.setOutputWidth(240);
            cropParam.setOutputHeight(320);
            cropParam.setStartTime(500);
            cropParam.setEndTime(600);
            cropParam.setScaleMode(VideoDisplayMode.SCALE);

            //视频质量
            cropParam.setFrameRate(30);
            //关键帧间隔
            cropParam.setGop(30);
            //视频码率
            cropParam.setVideoBitrate(0);
            cropParam.setQuality(VideoQuality.SSD);
            cropParam.setVideoCodec(VideoCodecs.H264_HARDWARE);
            cropParam.setCrf(0);
            AliyunICrop  crop =  AliyunCropCreator.createCropInstance(context);
            crop.setCropCallback(null);
            crop.setCropParam(cropParam);
            // With a null callback, only the return code of startCrop decides the result: 0 gives
            // true and any other value gives false.
            int ok = crop.startCrop();
            if (ok == 0) {
                ret = true;
            } else {
                ret = false;
            }
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
            crop.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }



    /**
     *  删除非正常产生的文件
     * @param context
     * @param mOutPath
     * @throws Exception
     */
    public void deleteRecordScrap(Context context,String mOutPath) throws Exception{
        // The new name is built the same way as the crop path: output directory plus the current
        // timestamp plus "-v.mp4".
        String mOutPath_v = Constants.SDCardConstants.getOutPutPath(context)+ TimeFormatter.formatTime(System.currentTimeMillis())+"-v.mp4";
        // The rename runs before the directory listing. On API 29+ the renamed file may already
        // have been copied out and deleted before the loop runs.
        renameFile(context, mOutPath, mOutPath_v);
        File f = new File(Constants.SDCardConstants.getOutPutPath(context));
        if(!f.exists()){
            return;
        }
        // If the output path exists as a plain file rather than a directory, that file is deleted
        // and no scan is requested.
        if(f.isFile()){
            f.delete();
            return;
        }
        // The list starts with the old and new recording paths, so the scanner refreshes both
        // whether or not a file still exists there.
        ArrayList<String> scftList = new ArrayList<>();
        scftList.add(mOutPath);
        scftList.add(mOutPath_v);
        File[] files = f.listFiles();
        if(files == null || files.length ==0){
            return;
        }
        for (File ff : files){ // 所有文件
            if(ff.isDirectory()){
                continue;
            }
            String name = ff.getName();
            if(TextUtils.isEmpty(name)){
                continue;
            }
            // Matching is by substring, so "-crop.mp4" also matches names ending in
            // "-mute-crop.mp4" and "-t-crop.mp4". Subdirectories and empty names were skipped
            // before this test.
            if( ( name.contains("-record.mp4"))
                    || (name.contains("-crop.mp4"))
                    || (name.contains("-mute-crop.mp4"))
                    || (name.contains("-t-crop.mp4") && !mOutPath.contains(name))
                    ){
                ff.delete();
                scftList.add(ff.getAbsolutePath());
            }
        }
        // scanFile works asynchronously with no callback here, so this method returns before the
        // media store has been updated.
        MediaScannerConnection.scanFile(context, scftList.toArray(new String[scftList.size()]), null, null);
    }

    /**
     * On API 29+ the renamed file is copied into the shared Movies collection and the private file
     * is deleted once the copy succeeds. Below 29 a scan broadcast registers it in place. If the
     * rename leaves nothing at newPath, nothing is published on 29+.
     */
    public void renameFile(Context context,String oldPath,String newPath){
        File f = new File(oldPath);
        File n = new File(newPath);
        // The boolean result of renameTo is not checked. On API 29+ the n.exists() test below
        // decides whether anything is published.
        f.renameTo(n);
        if (Build.VERSION.SDK_INT >= 29){
            if(n.exists()){
                //公有目录下创建文件
                Uri published = writeFile(context,
                        Environment.DIRECTORY_MOVIES,
                        n,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
                if (published != null) {
                    n.delete();
                }
            }
        }else{
            // Below API 29 the scan broadcast points at newPath and is sent whether or not the
            // rename succeeded.
            Uri localUri = Uri.fromFile(n);
            Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
            context.sendBroadcast(localIntent);

        }
    }


    /**
     * 将文件写入简单路径文件夹
     *
     * @param context  上下文
     * @param sDirName 文件夹名
     * @param f        文件
     * @param uri      路径
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static Uri writeFile(Context context, String sDirName, File f, Uri uri) {
        // DISPLAY_NAME and TITLE both take the file name. RELATIVE_PATH places the item under the
        // given folder, for example Environment.DIRECTORY_MOVIES when called from renameFile.
        final ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, f.getName());
        values.put(MediaStore.Files.FileColumns.TITLE, f.getName());
        values.put(MediaStore.Files.FileColumns.RELATIVE_PATH, sDirName);
        return realWriteContentResolver(context, values, f,uri);
    }

    private static Uri realWriteContentResolver(final Context context,
                                                ContentValues values, File file, Uri uri) {
        Uri insertUri = null;
        ContentResolver resolver = context.getContentResolver();
        // The row is inserted before the source is opened. If insert returns null, no output
        // stream is opened and null is returned.
        insertUri = resolver.insert(uri, values);

        OutputStream out = null;
        BufferedInputStream bufferedInputStream = null;
        try {
            // A missing source file throws FileNotFoundException, which is an IOException, so the
            // catch below deletes the row that was already inserted.
            bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            if (insertUri != null) {
                out = resolver.openOutputStream(insertUri);
            }
            // If openOutputStream returns null, nothing is copied, but the inserted uri is still
            // returned.
            if (out != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    FileUtils.copy(bufferedInputStream, out);
                } else {
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = bufferedInputStream.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                    out.flush();
                }
            }
        } catch (IOException e) {
            // On an I/O failure the row is deleted and null is returned, which renameFile treats
            // as failure, so it keeps the private file.
            if (insertUri != null) {
                context.getContentResolver().delete(insertUri, null, null);
                insertUri = null;
            }
        } catch (Throwable e) {
            // any other failure is swallowed; the inserted uri is still returned
        } finally {
            // Both streams are closed here on every path. A failure while closing is only logged
            // and does not change the returned uri.
            try {
                if (out != null) {
                    out.close();
                }
                if (bufferedInputStream != null) {
                    bufferedInputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return insertUri;
    }

}
