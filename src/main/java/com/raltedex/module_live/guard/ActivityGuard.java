/*
 * Counts calls to checkLimit in one static counter that every guard instance shares, and hands
 * control to the subclass's onLimitReached once that shared count has reached MAX_COUNT.
 */
package com.raltedex.module_live.guard;

import android.app.Activity;

import com.raltedex.module_live.utils.LiveUtils;
import com.sd.libcore.utils.c;

public abstract class ActivityGuard
{
    private static final int MAX_COUNT = 2;

    private static int count = 0;

    private final Activity activity;

    public ActivityGuard()
    {
        this(LiveUtils.getCurrentActivity());
    }

    public ActivityGuard(Activity activity)
    {
        // A null activity, passed in or returned by LiveUtils.getCurrentActivity() through the
        // no-argument constructor, is replaced by the result of c.a().c().
        if (activity == null)
            activity = c.a().c();

        this.activity = activity;
    }

    public abstract void onLimitReached();

    public final void checkLimit()
    {
        // Example: the first call raises count to 1 and the second to 2. The third and any later
        // call run onLimitReached and leave count at 2.
        if (count >= MAX_COUNT)
        {
            onLimitReached();
            return;
        }
        count++;
    }
}
