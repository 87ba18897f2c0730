package com.raltedex.live.module.common.image;

import com.bumptech.glide.request.g;
import com.raltedex.live.module.common.R;

public class HeadImageOptions extends g
{
    public HeadImageOptions()
    {
        super();
        // Like ImageOptions, but with the head-image loading background.
        a(R.drawable.com_bg_head_image_loading);
        c(R.drawable.com_bg_head_image_loading);
        s();
    }
}
