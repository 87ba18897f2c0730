package com.sd.lib.utils;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

/**
 * Bitmaps (shrunk names) over {@link FImageUtil}.
 */
public final class h
{
    private h()
    {
    }

    /** decodes a bitmap resource */
    public static Bitmap a(Context context, int resId)
    {
        return FImageUtil.getBitmap(context, resId);
    }

    /** bitmapToFile */
    public static boolean a(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality)
    {
        return FImageUtil.bitmapToFile(bitmap, file, format, quality);
    }
}
