package com.sd.lib.pulltorefresh.b;

import android.view.View;

import com.sd.lib.pulltorefresh.pullcondition.SimpleViewPullCondition;

/**
 * The pull condition of a scrolling view under its shrunk name: see {@link SimpleViewPullCondition}.
 */
public class a extends SimpleViewPullCondition
{
    public a(View view)
    {
        super(view);
    }
}
