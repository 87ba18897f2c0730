/*
 * A ViewUrlSpan that draws its downloaded image 30dp wide.
 */
package com.raltedex.module_live.span;

import android.view.View;

/**
 * 直播大图片链接
 */
public class LargeUrlSpan extends ViewUrlSpan
{
    public LargeUrlSpan(View view)
    {
        super(view);
        setWidth(com.sd.lib.utils.context.FResUtil.dp2px(30.0F));
    }
}
