package com.raltedex.live.module.common.span;

import android.content.Context;

import com.sd.lib.span.FImageSpan;
import com.sd.lib.utils.context.FResUtil;

/**
 * Every instance passes FResUtil.dp2px(20.0F) to a() at construction, whatever the type.
 */
public class PaddedSpan extends FImageSpan
{
    public PaddedSpan(Context context, int type)
    {
        super(context, type);

        setWidth(FResUtil.dp2px(20.0F));
    }
}
