package com.raltedex.module_common.b;

import android.content.Context;
import android.util.AttributeSet;

import com.sd.libcore.view.a;

/**
 * 已经旧的View代码
 */
@Deprecated
public class LegacyView extends a
{
    /**
     * Forwards both arguments unchanged, so the view can be inflated from XML layouts.
     */
    public LegacyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
