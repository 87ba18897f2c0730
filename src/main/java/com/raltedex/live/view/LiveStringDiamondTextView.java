/*
 * A FReplaceStringTextView whose replacement string comes from getReplaceString, here
 * LiveModuleHelper.getDiamondName(). Its constructors only forward to the base class, so it works
 * in code and in XML, with or without a default style.
 */
package com.raltedex.live.view;

import android.content.Context;
import android.util.AttributeSet;

import com.raltedex.live.helper.LiveModuleHelper;
import com.sd.lib.views.FReplaceStringTextView;

public class LiveStringDiamondTextView extends FReplaceStringTextView
{
    public LiveStringDiamondTextView(Context context)
    {
        super(context);
    }

    public LiveStringDiamondTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public LiveStringDiamondTextView(Context context, AttributeSet attrs,
                                     int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    protected String getReplaceString()
    {
        return LiveModuleHelper.getDiamondName();
    }
}
