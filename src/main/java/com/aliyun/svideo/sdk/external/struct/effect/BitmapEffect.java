/*
 * Bitmap effect built either from a Bitmap, which getBitmap returns, or from a path stored as the
 * effect name; its type stays at the default 0.
 */
package com.aliyun.svideo.sdk.external.struct.effect;

import android.graphics.Bitmap;

import com.aliyun.PublicApi;

/**
 * 位图效果，可由Bitmap或路径创建
 */
@PublicApi
public class BitmapEffect extends EffectBase {

    /**
     * These public fields hide EffectBase's protected scaleX and scaleY and hold separate values.
     */
    public float scaleX;
    public float scaleY;
    public float offsetX;
    public float offsetY;
    private Bitmap bitmap;

    public BitmapEffect(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public BitmapEffect(String path) {
        setName(path);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

}
