/*
 * Builds Glide requests from shared option presets: the default preset, the default plus a
 * disk-cache setting, and the head-image and radius presets. Each method returns an unstarted
 * RequestBuilder on the context from FContext.get(), so callers still chain into(...) to load.
 */
package com.raltedex.live.module.common.glide;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.sd.lib.context.FContext;

public class GlideUtil
{
    public static RequestBuilder<Drawable> load(Object model)
    {
        return Glide.with(FContext.get())
                .load(model)
                .apply(new RequestOptionsDefault());
    }

    public static RequestBuilder<Drawable> loadByDiskCacheOfSource(Object model)
    {
        // RESOURCE keeps only the decoded, transformed image in the disk cache, not the original
        // data.
        return Glide.with(FContext.get())
                .load(model)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(new RequestOptionsDefault());
    }

    public static RequestBuilder<Drawable> loadHeadImage(Object model)
    {
        return Glide.with(FContext.get())
                .load(model)
                .apply(new RequestOptionsHeadImage());
    }

    public static RequestBuilder<Drawable> loadRadiusImage(Object model)
    {
        return Glide.with(FContext.get())
                .load(model)
                .apply(new RequestOptionsRadius());
    }
}
