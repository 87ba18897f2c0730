/*
 * Drawable-receiving target base whose placeholder callback does nothing unless a subclass
 * overrides onPlaceholder.
 */
package com.lorvelia.supreme.sdk.imageloader.target;

import android.graphics.drawable.Drawable;

/**
 * Drawable目标
 */
public abstract class DrawableTarget implements ImageTarget<Drawable> {
    @Override
    public void onPlaceholder(Drawable placeholder) {
        // 默认不处理
    }
}
