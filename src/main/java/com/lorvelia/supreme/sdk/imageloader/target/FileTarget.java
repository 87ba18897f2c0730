/*
 * File-receiving target base whose placeholder callback does nothing unless a subclass overrides
 * onPlaceholder.
 */
package com.lorvelia.supreme.sdk.imageloader.target;

import android.graphics.drawable.Drawable;

import java.io.File;

/**
 * 文件目标
 */
public abstract class FileTarget implements ImageTarget<File> {
    @Override
    public void onPlaceholder(Drawable placeholder) {
        // 默认不处理
    }
}
