package com.sd.lib.blur.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/** Blurs bitmaps: scaled down, then three box blur passes (close to a gaussian blur). */
final class BlurUtils
{
    private BlurUtils()
    {
    }

    /** The drawable as a bitmap of at most maxSize on its longer side, or null. */
    static Bitmap toBitmap(Drawable drawable, int downSample)
    {
        if (drawable == null)
            return null;
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        if (width <= 0 || height <= 0)
            return null;
        width = Math.max(1, width / downSample);
        height = Math.max(1, height / downSample);
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null)
        {
            final Bitmap source = ((BitmapDrawable) drawable).getBitmap();
            canvas.drawBitmap(source, null, new android.graphics.Rect(0, 0, width, height), null);
        } else
        {
            final android.graphics.Rect old = new android.graphics.Rect(drawable.getBounds());
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            drawable.setBounds(old);
        }
        return bitmap;
    }

    /** Blurs the (mutable) bitmap in place with the radius in pixels. */
    static Bitmap blur(Bitmap bitmap, int radius)
    {
        if (bitmap == null || radius < 1)
            return bitmap;
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++)
        {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        final Bitmap result = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** One box blur pass along rows (horizontal) or columns. */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal)
    {
        final int lines = horizontal ? height : width;
        final int length = horizontal ? width : height;
        final int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++)
        {
            long a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++)
            {
                final int p = in[index(line, clamp(i, length), width, horizontal)];
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int i = 0; i < length; i++)
            {
                out[index(line, i, width, horizontal)] = (int) ((a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window));
                final int leaving = in[index(line, clamp(i - radius, length), width, horizontal)];
                final int entering = in[index(line, clamp(i + radius + 1, length), width, horizontal)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int i, int length)
    {
        return i < 0 ? 0 : (i >= length ? length - 1 : i);
    }

    private static int index(int line, int i, int width, boolean horizontal)
    {
        return horizontal ? line * width + i : i * width + line;
    }
}
