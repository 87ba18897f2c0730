package com.sd.lib.viewpager.a;

import android.view.View;

import com.sd.lib.viewpager.pullcondition.SimpleIgnoredPullCondition;

/**
 * The ignored-view condition of a pager under its shrunk name: see
 * {@link SimpleIgnoredPullCondition}.
 */
public class b extends SimpleIgnoredPullCondition
{
    public b(View ignoredView)
    {
        super(ignoredView);
    }
}
