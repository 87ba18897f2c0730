package com.lorvelia.imageviewer.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import android.media.ExifInterface;

/**
 * Sizes, turns and samples of image files, for the zoomable pages.
 */
public class ImageDecodeUtil {

    /** The longest side that a preview bitmap gets. */
    private static final int MAX_SIDE = 2048;

    /** The power-of-two sample that keeps the image's longest side within MAX_SIDE. */
    public static int calculateSampleSize(String path) {
        int[] size = getImageDimensions(path);
        int sample = 1;
        while (Math.max(size[0], size[1]) / sample > MAX_SIDE) {
            sample *= 2;
        }
        return sample;
    }

    public static Bitmap decodeBitmap(String path, int sampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Width and height of the image file, from its header. */
    public static int[] getImageDimensions(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static boolean needsRotation(String path) {
        return getOrientation(path) != 0;
    }

    /** The turn in degrees (0, 90, 180 or 270) that the file's EXIF asks for. */
    public static int getOrientation(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }
}
