package com.raltedex.live.module.common.image;

import com.bumptech.glide.load.resource.bitmap.ac;
import com.bumptech.glide.request.g;
import com.raltedex.live.module.common.R;
import com.sd.lib.utils.a.e;

public class RoundImageOptions extends g
{
    public RoundImageOptions()
    {
        a(R.drawable.com_bg_image_loading);
        c(R.drawable.com_bg_image_loading);
        // ac receives the value e.a returns for 10.0F, not 10 itself.
        a(new ac(e.a(10.0F)));
        s();
    }
}
