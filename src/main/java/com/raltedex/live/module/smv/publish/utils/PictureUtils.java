package com.raltedex.live.module.smv.publish.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.raltedex.live.module.smv.record.edit.VideoEditManager;

import java.io.File;

/**
 * 图片转视频用到的图片和文件工具
 */
public class PictureUtils
{
    /**
     * 读取图片并居中裁剪为 width x height，读不出时为null
     */
    public static Bitmap loadBitmap(String path, int width, int height)
    {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height)
        {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        final Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null)
        {
            return null;
        }

        // 按目标宽高比取源图中间的部分
        final float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        final int cropWidth = Math.round(width / scale);
        final int cropHeight = Math.round(height / scale);
        final int left = (source.getWidth() - cropWidth) / 2;
        final int top = (source.getHeight() - cropHeight) / 2;

        final Bitmap target = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(target).drawBitmap(source, new Rect(left, top, left + cropWidth, top + cropHeight), new Rect(0, 0, width, height), null);
        source.recycle();
        return target;
    }

    /**
     * 生成视频的输出路径，在短视频的缓存目录下
     */
    public static String createOutputPath()
    {
        return new File(VideoEditManager.getCacheDir(), "picture_" + System.currentTimeMillis() + ".mp4").getAbsolutePath();
    }
}
