/*
 * HomeTabView variant that hides the location menu and gives the underline a 20dp left and right
 * margin; both steps run in the two-argument constructor, which the one-argument constructor
 * reaches with null attributes.
 */
package com.raltedex.live.appview.tab;

import android.content.Context;
import android.util.AttributeSet;

import com.sd.lib.utils.context.FResUtil;
import com.sd.lib.utils.FViewUtil;

public class CompactHomeTabView extends HomeTabView
{
    public CompactHomeTabView(Context context)
    {
        this(context, null);
    }

    public CompactHomeTabView(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        setLocationMenuVisible(false);

        int padding = FResUtil.dp2px(20);
        FViewUtil.setMarginLeft(getViewUnderline(), padding);
        FViewUtil.setMarginRight(getViewUnderline(), padding);
    }
}
