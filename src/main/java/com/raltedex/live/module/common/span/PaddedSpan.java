package com.raltedex.live.module.common.span;

import android.content.Context;

import com.sd.lib.span.c;
import com.sd.lib.utils.a.e;

/**
 * Every instance passes e.a(20.0F) to a() at construction, whatever the type.
 */
public class PaddedSpan extends c
{
    public PaddedSpan(Context context, int type)
    {
        super(context, type);

        a(e.a(20.0F));
    }
}
