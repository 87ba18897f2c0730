package com.lorvelia.supreme.sdk.imageloader.callback;

import android.graphics.drawable.Drawable;

/**
 * desc ：加载Drawable Callback
 */
public interface DrawableCallback extends Callback<Drawable> {
}
