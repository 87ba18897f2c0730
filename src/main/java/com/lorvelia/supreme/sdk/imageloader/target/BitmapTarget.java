package com.lorvelia.supreme.sdk.imageloader.target;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Bitmap目标
 */
public abstract class BitmapTarget implements ImageTarget<Bitmap> {
    /**
     * Placeholders are ignored by default, so subclasses only need to handle the loaded bitmap.
     */
    @Override
    public void onPlaceholder(Drawable placeholder) {
        // 默认不处理
    }

    /**
     * The load failed; errorDrawable is the request's error image, if it has one. Ignored by
     * default.
     */
    public void onError(Drawable errorDrawable) {
    }
}
