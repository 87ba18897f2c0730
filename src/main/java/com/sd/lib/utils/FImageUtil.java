package com.sd.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Bitmaps to files and from resources.
 */
public class FImageUtil
{
    protected FImageUtil()
    {
    }

    /** Writes the bitmap to the file; true on success. */
    public static boolean bitmapToFile(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality)
    {
        if (bitmap == null || file == null)
            return false;
        final File parent = file.getParentFile();
        if (parent != null && FFileUtil.mkdirs(parent) == null)
            return false;
        try (OutputStream out = new FileOutputStream(file))
        {
            return bitmap.compress(format, quality, out);
        } catch (IOException e)
        {
            return false;
        }
    }

    public static Bitmap getBitmap(Context context, int resId)
    {
        return BitmapFactory.decodeResource(context.getResources(), resId);
    }
}
