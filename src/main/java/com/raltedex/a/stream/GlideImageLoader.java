package com.raltedex.a.stream;

import android.content.Context;
import android.widget.ImageView;

import com.raltedex.live.module.common.image.HeadImageOptions;
import com.raltedex.live.module.common.image.ImageOptions;
import com.raltedex.live.module.common.stream.AvatarLoader;

/**
 * 图像加载实现
 */
public class GlideImageLoader implements AvatarLoader
{
    /**
     * The context argument is unused; every load goes through the application context.
     */
    @Override
    public void load(Context context, Object load, ImageView imageView)
    {
        com.bumptech.glide.c_2.c(com.sd.lib.context.b.a())
                .b(load)
                .a(new ImageOptions())
                .a(imageView);
    }

    @Override
    public void loadHead(Context context, Object load, ImageView imageView)
    {
        com.bumptech.glide.c_2.c(com.sd.lib.context.b.a())
                .b(load)
                .a(new HeadImageOptions())
                .a(imageView);
    }

    /**
     * When useCache is false, extra options are applied on top of the default ImageOptions;
     * otherwise the defaults are used as they are.
     */
    @Override
    public void load(Context context, Object load, ImageView imageView, ImageLoader loader)
    {
        com.bumptech.glide.request.g options = new ImageOptions();

        // A null loader here throws before any loading starts.
        if (!loader.useCache)
        {
            options = options
                    .d(true)
                    .a(com.bumptech.glide.load.engine.j.b);
        }

        com.bumptech.glide.c_2.c(com.sd.lib.context.b.a())
                .b(load)
                .a(options)
                .a(imageView);
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.e.c> clazz)
    {
        return null;
    }
}
