/*
 * Image span for large live-room icons: the drawable from resId is drawn 27dp wide and
 * bottom-aligned, with 5dp of space on its left and 2dp on its right.
 */
package com.raltedex.module_live.span;

import android.content.Context;

import com.sd.lib.span.ImageSpanHelper;

/**
 * 直播大图标span
 */
public class LargeIconSpan extends com.sd.lib.span.FImageSpan
{
    public LargeIconSpan(Context context, int resId)
    {
        super(context, resId);
        setWidth(com.sd.lib.utils.context.FResUtil.dp2px(27.0F));
        setVerticalAlignType(ImageSpanHelper.VerticalAlignType.ALIGN_BOTTOM);
        setMarginLeft(com.sd.lib.utils.context.FResUtil.dp2px(5.0F));
        setMarginRight(com.sd.lib.utils.context.FResUtil.dp2px(2.0F));
    }
}
