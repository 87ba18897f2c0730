package com.lorvelia.supreme.sdk.video.record.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.lorvelia.supreme.sdk.video.record.config.RecordStorage;
import com.lorvelia.supreme.sdk.video.record.ui.edit.TimeFormatter;

import java.io.File;
import java.io.FileOutputStream;

public class CoverImageSaver {
    public String saveCoverImage(Bitmap bitmap,Context context) {
        File dirFile = new File(RecordStorage.RecordPaths.getStoragePath(context));
        //判断文件夹是否存在,如果不存在就创建，否则不做任何操作
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // The file is named from the formatted current time plus "-cover.jpg". Two saves whose
        // times format to the same string write to the same file.
        File imageFile = new File(dirFile, TimeFormatter.formatTime(System.currentTimeMillis()) + "-cover.jpg");

        // The data is encoded as JPEG at quality 100. On failure the stack trace is printed and
        // null is returned.
        try (FileOutputStream fos = new FileOutputStream(imageFile)) {
            // 压缩图像并将其保存到文件中
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // This path is returned only when writing did not throw.
        return imageFile.getAbsolutePath();
    }
}
