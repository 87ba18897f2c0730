/*
 * Loads images into ImageViews through Glide bound to the context from FContext, applying
 * ImageOptions for general images and HeadImageOptions for avatars. The overload that takes an
 * ImageLoader can turn off both memory and disk caching for a single request.
 */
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
    @Override
    public void load(Context context, Object load, ImageView imageView)
    {
        com.bumptech.glide.Glide.with(com.sd.lib.context.FContext.get())
                .load(load)
                .apply(new ImageOptions())
                .into(imageView);
    }

    @Override
    public void loadHead(Context context, Object load, ImageView imageView)
    {
        com.bumptech.glide.Glide.with(com.sd.lib.context.FContext.get())
                .load(load)
                .apply(new HeadImageOptions())
                .into(imageView);
    }

    @Override
    public void load(Context context, Object load, ImageView imageView, ImageLoader loader)
    {
        // Declared as RequestOptions so the chained cache settings, which return RequestOptions,
        // can be assigned back to it.
        com.bumptech.glide.request.RequestOptions options = new ImageOptions();

        // With useCache false, the image is neither read from nor written to the memory or disk
        // cache, so every load fetches it afresh.
        if (!loader.useCache)
        {
            options = options
                    .skipMemoryCache(true)
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
        }

        com.bumptech.glide.Glide.with(com.sd.lib.context.FContext.get())
                .load(load)
                .apply(options)
                .into(imageView);
    }

    @Override
    public Object getTagForStream(Class<? extends com.sd.lib.stream.FStream> clazz)
    {
        return null;
    }
}
