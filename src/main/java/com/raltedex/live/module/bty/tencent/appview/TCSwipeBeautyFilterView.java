/*
 * Binds the generic swipe filter view to TCBeautyFilterModel, adding only the (Context,
 * AttributeSet) constructor Android uses when inflating from a layout.
 */
package com.raltedex.live.module.bty.tencent.appview;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.module.bty.appview.BeautyFilterSwipeView;
import com.raltedex.live.module.bty.tencent.model.TCBeautyFilterModel;

/**
 * 腾讯美颜滤镜相关页
 */
public class TCSwipeBeautyFilterView extends BeautyFilterSwipeView<TCBeautyFilterModel>
{
    public TCSwipeBeautyFilterView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
