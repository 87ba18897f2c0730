package com.lorvelia.supreme.sdk.imageloader.callback;

import android.graphics.Bitmap;

/**
 * desc ：加载位图Callback
 */
public interface BitmapCallback extends Callback<Bitmap> {
}
