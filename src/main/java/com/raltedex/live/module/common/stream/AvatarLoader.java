package com.raltedex.live.module.common.stream;

import android.content.Context;
import android.widget.ImageView;

/**
 * Loads images, and head images with their own placeholder, into image views.
 */
public interface AvatarLoader extends com.sd.lib.stream.FStream
{
    AvatarLoader DEFAULT = new com.sd.lib.stream.FStream.ProxyBuilder().build(AvatarLoader.class);

    void load(Context context, Object load, ImageView imageView);

    void loadHead(Context context, Object load, ImageView imageView);

    void load(Context context, Object load, ImageView imageView, ImageLoader loader);

    /**
     * Options of one load: with useCache off the image is fetched again.
     */
    class ImageLoader
    {
        public boolean useCache = true;
    }
}
