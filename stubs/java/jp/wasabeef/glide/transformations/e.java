// Stand-in for one transformation of wasabeef's glide-transformations under a shrunk name that the
// served artifact doesn't have; which one it was is unknown, so it hands the bitmap on unchanged.
package jp.wasabeef.glide.transformations;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class e extends BitmapTransformation {
    private static final byte[] ID = "jp.wasabeef.glide.transformations.e".getBytes();

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return toTransform;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e;
    }

    @Override
    public int hashCode() {
        return e.class.getName().hashCode();
    }
}
