/*
 * Same placeholder, error drawable and no-animation setting as ImageOptions, plus a
 * rounded-corners transform; it sets these itself rather than extending ImageOptions.
 */
package com.raltedex.live.module.common.image;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.raltedex.live.module.common.R;
import com.sd.lib.utils.context.FResUtil;

public class RoundImageOptions extends RequestOptions
{
    public RoundImageOptions()
    {
        placeholder(R.drawable.com_bg_image_loading);
        error(R.drawable.com_bg_image_loading);
        // RoundedCorners receives the value FResUtil.dp2px returns for 10.0F, not 10 itself.
        transform(new RoundedCorners(FResUtil.dp2px(10.0F)));
        dontAnimate();
    }
}
