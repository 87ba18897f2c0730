package com.raltedex.live.module.common.image;

import com.bumptech.glide.request.g;
import com.raltedex.live.module.common.R;

public class ImageOptions extends g
{
    public ImageOptions()
    {
        // Both slots use the same loading background.
        a(R.drawable.com_bg_image_loading);
        c(R.drawable.com_bg_image_loading);
        s();
    }
}
