package com.sd.lib.viewpager.pullcondition;

import android.view.MotionEvent;
import android.view.View;

/**
 * Keeps the pager from taking a drag that starts on the ignored view (so that view can scroll
 * sideways itself).
 */
public class SimpleIgnoredPullCondition
{
    private final View mIgnoredView;

    public SimpleIgnoredPullCondition(View ignoredView)
    {
        mIgnoredView = ignoredView;
    }

    /** Whether the pager may take a drag that starts with the event. */
    public boolean canPull(MotionEvent event)
    {
        if (mIgnoredView == null || !mIgnoredView.isShown())
            return true;
        final int[] location = new int[2];
        mIgnoredView.getLocationOnScreen(location);
        final float x = event.getRawX();
        final float y = event.getRawY();
        final boolean inside = x >= location[0] && x < location[0] + mIgnoredView.getWidth()
                && y >= location[1] && y < location[1] + mIgnoredView.getHeight();
        return !inside;
    }
}
