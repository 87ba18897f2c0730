package com.sd.lib.pulltorefresh.pullcondition;

import android.view.View;

/**
 * Lets the refresh view be pulled from an end only when the view (such as the list) cannot
 * scroll any further towards that end; with no view, pulling is always allowed.
 */
public class SimpleViewPullCondition
{
    private final View mView;

    public SimpleViewPullCondition(View view)
    {
        mView = view;
    }

    public boolean canPullFromHeader()
    {
        return mView == null || !mView.canScrollVertically(-1);
    }

    public boolean canPullFromFooter()
    {
        return mView == null || !mView.canScrollVertically(1);
    }
}
