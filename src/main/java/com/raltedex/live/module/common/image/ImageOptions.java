/*
 * Default Glide options: the generic loading drawable as placeholder and error image, with no
 * animation.
 */
package com.raltedex.live.module.common.image;

import com.bumptech.glide.request.RequestOptions;
import com.raltedex.live.module.common.R;

public class ImageOptions extends RequestOptions
{
    public ImageOptions()
    {
        placeholder(R.drawable.com_bg_image_loading);
        error(R.drawable.com_bg_image_loading);
        dontAnimate();
    }
}
