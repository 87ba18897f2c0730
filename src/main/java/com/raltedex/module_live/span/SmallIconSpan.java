/*
 * Image span for small live-room icons that draws the drawable from resId 15dp wide.
 */
package com.raltedex.module_live.span;

import android.content.Context;

/**
 * 直播小图标span
 */
public class SmallIconSpan extends com.sd.lib.span.FImageSpan
{
    public SmallIconSpan(Context context, int resId)
    {
        super(context, resId);
        setWidth(com.sd.lib.utils.context.FResUtil.dp2px(15.0F));
    }
}
