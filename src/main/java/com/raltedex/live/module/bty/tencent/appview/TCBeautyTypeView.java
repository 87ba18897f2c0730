/*
 * Binds the generic beauty type tab view to TCBeautyTypeModel, adding only the (Context,
 * AttributeSet) constructor Android uses when inflating from a layout.
 */
package com.raltedex.live.module.bty.tencent.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyTypeTabView;
import com.raltedex.live.module.bty.tencent.model.TCBeautyTypeModel;

/**
 * 腾讯美颜类型相关页
 */
public class TCBeautyTypeView extends BeautyTypeTabView<TCBeautyTypeModel>
{
    public TCBeautyTypeView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
