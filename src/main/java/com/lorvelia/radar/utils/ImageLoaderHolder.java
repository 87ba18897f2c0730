/*
 * Forwards image-load requests to one globally registered loader.
 */
package com.lorvelia.radar.utils;

import android.widget.ImageView;

/**
 * description:图片加载的代理类,使用时需要主动调用{@link #setImageLoader}
 * 设置自己的图片加载类(如Glide,ImageLoader);
 */
public class ImageLoaderHolder {
    private static ImageLoader imageLoader;

    public static void loadImage(String url, ImageView iv, ImageCallback callback) {
        // With no loader registered, the request is dropped and the callback is never invoked.
        if (imageLoader != null) {
            imageLoader.load(url, iv, callback);
        }
    }

    public static void setImageLoader(ImageLoader loader) {
        // Replaces any earlier loader; passing null turns loading off again.
        imageLoader = loader;
    }

    public interface ImageLoader {
        void load(String url, ImageView iv, ImageCallback callback);
    }

    public interface ImageCallback {
        void onBitmapLoaded(android.graphics.Bitmap bmp);
    }
}
