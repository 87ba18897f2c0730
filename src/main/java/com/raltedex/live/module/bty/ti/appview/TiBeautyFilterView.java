/*
 * Ties the generic filter tab view to TiBeautyFilterModel items and adds only the two-argument
 * layout constructor.
 */
package com.raltedex.live.module.bty.ti.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyFilterTabView;
import com.raltedex.live.module.bty.ti.model.TiBeautyFilterModel;

public class TiBeautyFilterView extends BeautyFilterTabView<TiBeautyFilterModel>
{
    public TiBeautyFilterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
