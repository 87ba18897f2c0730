package com.sd.lib.utils.extend;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.sd.lib.utils.FFileUtil;
import com.sd.lib.utils.FImageUtil;

import java.io.File;

/**
 * Writes images as JPEG files (at most 1280 px on the longer side) into a cache directory of its
 * own: {@code compress(path)} compresses an image file, {@code compress(bitmap)} saves a bitmap,
 * {@code getLastError()} is the last error, {@code deleteFiles()} deletes the files it wrote.
 */
public class FImageCompressor
{
    private static final int MAX_SIDE = 1280;
    private final File mDir;
    private String mError;

    public FImageCompressor(Context context)
    {
        mDir = FFileUtil.getCacheDir("image_compress", context);
    }

    public String getLastError()
    {
        return mError;
    }

    public File compress(String path)
    {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0)
        {
            mError = "not an image: " + path;
            return null;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE)
            options.inSampleSize *= 2;
        return compress(BitmapFactory.decodeFile(path, options));
    }

    public File compress(Bitmap bitmap)
    {
        if (bitmap == null)
        {
            mError = "no bitmap";
            return null;
        }
        final File file = FFileUtil.newFileUnderDir(mDir, ".jpg");
        if (file == null || !FImageUtil.bitmapToFile(bitmap, file, Bitmap.CompressFormat.JPEG, 80))
        {
            mError = "cannot write the image file";
            return null;
        }
        mError = null;
        return file;
    }

    public void deleteFiles()
    {
        FFileUtil.deleteFileOrDir(mDir);
        FFileUtil.mkdirs(mDir);
    }
}
