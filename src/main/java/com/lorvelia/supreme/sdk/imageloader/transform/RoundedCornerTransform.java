/*
 * Glide bitmap transformation that clips a bitmap to a rounded rectangle with a separate radius
 * per corner. Constructors take dp values and scale them by the system display density into float
 * pixels, without rounding. transform draws the source through a clamped shader along a single
 * rounded-rectangle path the size of the source. equals, hashCode and the disk cache key all
 * derive from the four pixel radii.
 */
package com.lorvelia.supreme.sdk.imageloader.transform;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * 圆角变换
 */
public class RoundedCornerTransform extends BitmapTransformation {

    /**
     * System display density read once per instance; field initializers run before constructor
     * bodies, so it is set before the radii are scaled.
     */
    float density = Resources.getSystem().getDisplayMetrics().density;

    private float topLeftRadius;
    private float topRightRadius;
    private float bottomRightRadius;
    private float bottomLeftRadius;


    public RoundedCornerTransform() {
        // Default radius is 6 dp, e.g. 12.0 px on each corner at density 2.
        this(6);
    }

    public RoundedCornerTransform(int radius) {
        topLeftRadius = radius * density;
        topRightRadius = radius * density;
        bottomRightRadius = radius * density;
        bottomLeftRadius = radius * density;
    }

    /**
     * Argument order is top-left, top-right, bottom-left, bottom-right, which differs from the
     * order used in the path and the cache key.
     */
    public RoundedCornerTransform(int topLeftRadius, int topRightRadius, int bottomLeftRadius, int bottomRightRadius) {
        this.topLeftRadius = topLeftRadius * density;
        this.topRightRadius = topRightRadius * density;
        this.bottomLeftRadius = bottomLeftRadius * density;
        this.bottomRightRadius = bottomRightRadius * density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return drawRounded(pool, toTransform);
    }


    private Bitmap drawRounded(BitmapPool pool, Bitmap source) {

        if (source == null) {
            return null;
        }

        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);

        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);
        Path path = new Path();

        RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());

        // Android expects x/y radius pairs clockwise from top-left: top-left, top-right,
        // bottom-right, bottom-left.
        path.addRoundRect(rect, new float[]{topLeftRadius, topLeftRadius,
                topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius,
                bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);

        canvas.drawPath(path, paint);

        return result;
    }


    @Override
    public int hashCode() {
        // Hashes the class name plus the rounded sum of the radii, so equal instances hash alike;
        // e.g. four 12.0 px corners append 48.
        return (getClass().getName() + Math.round(topLeftRadius + topRightRadius
                + bottomRightRadius + bottomLeftRadius)).hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Writes the four radii as 4-byte floats into 16 bytes, in top-left, top-right,
        // bottom-right, bottom-left order.
        messageDigest.update(ByteBuffer.allocate(16)
                .putFloat(topLeftRadius)
                .putFloat(topRightRadius)
                .putFloat(bottomRightRadius)
                .putFloat(bottomLeftRadius).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof RoundedCornerTransform) {
            RoundedCornerTransform other = (RoundedCornerTransform) o;
            return topLeftRadius == other.topLeftRadius && topRightRadius == other.topRightRadius
                    && bottomRightRadius == other.bottomRightRadius && bottomLeftRadius == other.bottomLeftRadius;
        }
        return false;
    }
}
