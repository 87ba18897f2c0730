/*
 * A ViewUrlSpan that draws its downloaded image 15dp wide.
 */
package com.raltedex.module_live.span;

import android.view.View;

/**
 * 直播小图片链接
 */
public class SmallUrlSpan extends ViewUrlSpan
{
    public SmallUrlSpan(View view)
    {
        super(view);
        setWidth(com.sd.lib.utils.context.FResUtil.dp2px(15.0F));
    }
}
