package com.raltedex.live.module.bty.ti.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyTypeTabView;
import com.raltedex.live.module.bty.ti.model.TiBeautyTypeModel;

/**
 * Binds BeautyTypeTabView to TiBeautyTypeModel; all behaviour comes from the base.
 */
public class TiBeautyTypeView extends BeautyTypeTabView<TiBeautyTypeModel>
{
    public TiBeautyTypeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
