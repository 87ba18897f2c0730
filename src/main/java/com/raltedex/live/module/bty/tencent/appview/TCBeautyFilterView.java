/*
 * Binds the generic filter tab view to TCBeautyFilterModel, adding only the (Context,
 * AttributeSet) constructor Android uses when inflating from a layout.
 */
package com.raltedex.live.module.bty.tencent.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyFilterTabView;
import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;

/**
 * 腾讯美颜滤镜tab相关页
 */
public class TCBeautyFilterView extends BeautyFilterTabView<TCBeautyFilterModel>
{
    public TCBeautyFilterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
