package com.raltedex.module_common.appview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's base for its views: the library's app view, under the app's package.
 */
public class BaseAppView extends com.sd.libcore.view.BaseAppView
{
    public BaseAppView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }
}
