package com.raltedex.live.module.common.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.c_2;
import com.bumptech.glide.h_2;
import com.bumptech.glide.load.engine.j;

public class ImageLoader
{
    /**
     * Each loader builds a fresh options object per call, so no options are shared between
     * requests.
     */
    public static h_2<Drawable> loadImage(Object model)
    {
        return c_2.c(com.sd.lib.context.b.a())
                .b(model)
                .a(new ImageOptions());
    }

    /**
     * 使用指定的磁盘缓存策略加载图片
     */
    public static h_2<Drawable> loadImageCached(Object model)
    {
        // The only difference from loadImage is the j.d setting applied before the shared options.
        return c_2.c(com.sd.lib.context.b.a())
                .b(model)
                .a(j.d)
                .a(new ImageOptions());
    }

    public static h_2<Drawable> loadHeadImage(Object model)
    {
        return c_2.c(com.sd.lib.context.b.a())
                .b(model)
                .a(new HeadImageOptions());
    }

    public static h_2<Drawable> loadRoundImage(Object model)
    {
        return c_2.c(com.sd.lib.context.b.a())
                .b(model)
                .a(new RoundImageOptions());
    }
}
