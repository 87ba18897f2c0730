/*
 * Glide options for head images: the head-image loading drawable serves as both placeholder and
 * error image, with animation off.
 */
package com.raltedex.live.module.common.image;

import com.bumptech.glide.request.RequestOptions;
import com.raltedex.live.module.common.R;

public class HeadImageOptions extends RequestOptions
{
    public HeadImageOptions()
    {
        super();
        placeholder(R.drawable.com_bg_head_image_loading);
        error(R.drawable.com_bg_head_image_loading);
        dontAnimate();
    }
}
