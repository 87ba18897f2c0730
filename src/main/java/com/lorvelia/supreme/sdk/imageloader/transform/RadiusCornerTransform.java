/*
 * Glide bitmap transformation that rounds the corners of a bitmap, either with one radius for all
 * corners or with four separate radii. Radii are given in dp and converted to whole pixels when
 * set. The flag chosen by the setter decides whether transform hands the work to Glide's
 * TransformationUtils.roundedCorners or draws the four corners itself. The same flag and radii
 * feed equals, hashCode and the disk cache key, so instances with equal settings share cached
 * results.
 */
package com.lorvelia.supreme.sdk.imageloader.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lorvelia.supreme.sdk.imageloader.util.LoaderUtils;

import java.security.MessageDigest;
import java.util.Arrays;

public class RadiusCornerTransform extends BitmapTransformation {

    /**
     * True after setRadius, false after setRadii; selects the path taken in transform.
     */
    private boolean isCircle;

    /**
     * Pixel radii, already multiplied by display density and truncated to int by
     * LoaderUtils.dpToPx.
     */
    private float radiusTopLeft;
    private float radiusTopRight;
    private float radiusBottomLeft;
    private float radiusBottomRight;

    public RadiusCornerTransform(int radius) {
        super();
        setRadius(radius);
    }

    public RadiusCornerTransform(int topLeft,
                                 int topRight,
                                 int bottomLeft,
                                 int bottomRight) {
        setRadii(topLeft, topRight, bottomLeft, bottomRight);
    }

    /**
     * Sets all four radii to the same pixel value; e.g. 4 dp at density 2.75 becomes 11.0 px.
     * Changing settings after Glide has used the instance also changes its cache key and equality.
     */
    public void setRadius(int radius) {
        this.radiusTopLeft = this.radiusTopRight = this.radiusBottomLeft = this.radiusBottomRight = LoaderUtils.dpToPx(radius);
        this.isCircle = true;
    }

    public void setRadii(int topLeft,
                         int topRight,
                         int bottomLeft,
                         int bottomRight) {
        this.radiusTopLeft = LoaderUtils.dpToPx(topLeft);
        this.radiusTopRight = LoaderUtils.dpToPx(topRight);
        this.radiusBottomLeft = LoaderUtils.dpToPx(bottomLeft);
        this.radiusBottomRight = LoaderUtils.dpToPx(bottomRight);
        this.isCircle = false;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        if (isCircle) {
            // Uniform case: Glide rounds all corners with the top-left radius, cast back to int.
            return TransformationUtils.roundedCorners(pool, toTransform, (int) radiusTopLeft);
        } else {
            return drawRounded(pool, toTransform);
        }
    }

    /**
     * Draws the source through a clamped bitmap shader into an ARGB_8888 bitmap of the source's
     * own size; outWidth and outHeight play no part.
     */
    private Bitmap drawRounded(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Reuses a pooled bitmap when one of matching size and config is available, otherwise
        // allocates a new one.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        // Each quadrant is painted as its own rounded rectangle with its corner's radius; the
        // top-left and bottom-right rectangles reach past the centre by twice the largest radius
        // so they overlap the neighbouring quadrants. For a 200×100 bitmap with radii 8, 4, 4, 4
        // px, the top-left rectangle spans 0,0 to 116,66 and the bottom-right one 84,34 to
        // 200,100.
        float maxRadius = Math.max(
                Math.max(radiusTopLeft, radiusTopRight),
                Math.max(radiusBottomLeft, radiusBottomRight)
        );
        // 左上角圆角
        canvas.drawRoundRect(new RectF(0, 0, width / 2 + maxRadius * 2, height / 2 + maxRadius * 2), radiusTopLeft, radiusTopLeft, paint);
        // 右上角圆角
        canvas.drawRoundRect(new RectF(width / 2, 0, width, height / 2), radiusTopRight, radiusTopRight, paint);
        // 左下角圆角
        canvas.drawRoundRect(new RectF(0, height / 2, width / 2, height), radiusBottomLeft, radiusBottomLeft, paint);
        // 右下角圆角
        canvas.drawRoundRect(new RectF(width / 2 - maxRadius * 2, height / 2 - maxRadius * 2, width, height), radiusBottomRight, radiusBottomRight, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key string joins the class name, the flag and the four radii, so any change to these
        // gives a different cache entry.
        messageDigest.update((RadiusCornerTransform.class.getName() + isCircle + "," + radiusTopLeft + ","
                + radiusTopRight + "," + radiusBottomLeft + "," + radiusBottomRight).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RadiusCornerTransform)) {
            return false;
        }
        RadiusCornerTransform other = (RadiusCornerTransform) o;
        return isCircle == other.isCircle
                && Float.compare(radiusTopLeft, other.radiusTopLeft) == 0
                && Float.compare(radiusTopRight, other.radiusTopRight) == 0
                && Float.compare(radiusBottomLeft, other.radiusBottomLeft) == 0
                && Float.compare(radiusBottomRight, other.radiusBottomRight) == 0;
    }

    @Override
    public int hashCode() {
        // Combines the radii array hash with the flag so it agrees with equals.
        return Arrays.hashCode(new float[]{radiusTopLeft, radiusTopRight, radiusBottomLeft, radiusBottomRight}) * 31
                + (isCircle ? 1 : 0);
    }
}
