/*
 * Ties the generic shape tab view to TiBeautyShapeModel items and adds only the two-argument
 * layout constructor.
 */
package com.raltedex.live.module.bty.ti.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyShapeTabView;
import com.raltedex.live.module.bty.ti.model.TiBeautyShapeModel;

public class TiBeautyShapeView extends BeautyShapeTabView<TiBeautyShapeModel>
{
    public TiBeautyShapeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
