/*
 * Static helpers that build Glide requests on the context from FContext.get(), each applying one
 * of the module's option classes. The four helpers cover plain images, images with resource disk
 * caching, head images and rounded images. Each returns the request builder without a target, so
 * the caller still finishes it, e.g. loadHeadImage(url).into(view).
 */
package com.raltedex.live.module.common.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageLoader
{
    public static RequestBuilder<Drawable> loadImage(Object model)
    {
        // A fresh options object is made on every call, so changes made to one request's options
        // do not carry into another.
        return Glide.with(com.sd.lib.context.FContext.get())
                .load(model)
                .apply(new ImageOptions());
    }

    /**
     * 使用指定的磁盘缓存策略加载图片
     */
    public static RequestBuilder<Drawable> loadImageCached(Object model)
    {
        // The only difference from loadImage is the RESOURCE disk cache setting applied before the shared options.
        return Glide.with(com.sd.lib.context.FContext.get())
                .load(model)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(new ImageOptions());
    }

    /**
     * Uses HeadImageOptions, so failures show the head-image drawable instead of the generic one.
     */
    public static RequestBuilder<Drawable> loadHeadImage(Object model)
    {
        return Glide.with(com.sd.lib.context.FContext.get())
                .load(model)
                .apply(new HeadImageOptions());
    }

    public static RequestBuilder<Drawable> loadRoundImage(Object model)
    {
        return Glide.with(com.sd.lib.context.FContext.get())
                .load(model)
                .apply(new RoundImageOptions());
    }
}
