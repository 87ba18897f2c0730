/*
 * Runs a subclass's onAction once a count shared by all instances, sCheckCount, has reached
 * MAX_CHECK_COUNT. The stored activity falls back from the top live activity to the last activity
 * on the stack.
 */
package com.raltedex.module_live.permission;

import android.app.Activity;

import com.raltedex.module_live.utils.ModuleLiveUtils;
import com.sd.libcore.utils.FActivityStack;

public abstract class FloatPermissionChecker
{
    private static final int MAX_CHECK_COUNT = 2;

    private static int sCheckCount = 0;

    private final Activity mContext;

    public FloatPermissionChecker()
    {
        this(ModuleLiveUtils.getTopLiveActivity());
    }

    public FloatPermissionChecker(Activity context)
    {
        if (context == null)
        {
            context = FActivityStack.getInstance().getLastActivity();
        }

        mContext = context;
    }

    public final void check()
    {
        // Below the limit, check returns without calling onAction.
        if (sCheckCount >= MAX_CHECK_COUNT)
        {
            onAction();
            return;
        }
    }

    public abstract void onAction();
}
