/*
 * A deprecated view group with no behaviour beyond FViewGroup; its constructor only forwards the
 * context and attributes.
 */
package com.raltedex.module_common.b;

import android.content.Context;
import android.util.AttributeSet;

import com.sd.libcore.view.FViewGroup;

/**
 * 已经旧的View代码
 */
@Deprecated
public class LegacyView extends FViewGroup
{
    public LegacyView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
