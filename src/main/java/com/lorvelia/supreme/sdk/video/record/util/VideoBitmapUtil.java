/*
 * Writes a bitmap as a full-quality JPEG into the video output directory given by
 * Constants.SDCardConstants, creating the directory first if it does not exist.
 */
package com.lorvelia.supreme.sdk.video.record.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorvelia.supreme.sdk.video.record.config.Constants;
import com.lorvelia.supreme.sdk.video.record.ui.edit.TimeFormatter;

import java.io.File;
import java.io.FileOutputStream;

public class VideoBitmapUtil {

    /**
     *
     * @param bitmap
     * @return 返回路径
     */
    public String saveImageToGallery(Bitmap bitmap, Context context) {
        //生成路径
        File dir = new File(Constants.SDCardConstants.getOutPutPath(context));
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is the current time formatted by TimeFormatter.formatTime plus "-cover.jpg", so
        // two saves that format to the same text write to one file.
        String fileName = TimeFormatter.formatTime(System.currentTimeMillis()) + "-cover"
                + ".jpg";
        File imageFile = new File(dir, fileName);
        // Try-with-resources closes the stream on both paths, and on any exception the partly
        // written file is removed before returning.
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            imageFile.delete();
            return null;
        }
        // The path is returned only when writing succeeds; on failure null is returned.
        return imageFile.getAbsolutePath();
    }

}
