package com.raltedex.module_live.span;

import android.content.Context;

import com.sd.lib.span.ImageSpanHelper;

/**
 * 直播大图标span
 */
public class LargeIconSpan extends com.sd.lib.span.c
{
    public LargeIconSpan(Context context, int resId)
    {
        super(context, resId);
        a(com.sd.lib.utils.context.FResUtil.dp2px(27.0F));
        // Large icons align to the bottom; SmallIconSpan keeps whatever alignment the base class
        // uses.
        a(ImageSpanHelper.VerticalAlignType.ALIGN_BOTTOM);
        c(com.sd.lib.utils.context.FResUtil.dp2px(5.0F));
        d(com.sd.lib.utils.context.FResUtil.dp2px(2.0F));
    }
}
