/*
 * Base dialog for the live screens that gives subclasses typed access to their owner activity.
 */
package com.raltedex.live.dialog;

import android.app.Activity;

import com.raltedex.module_live.activity.ILiveActivity;
import com.sd.lib.dialoger.impl.FDialoger;

public class LiveBaseDialog extends FDialoger
{
    public LiveBaseDialog(Activity activity, int theme)
    {
        super(activity, theme);
    }

    /**
     * Returns null when the owner activity does not implement ILiveActivity, so callers must check
     * the result.
     */
    public ILiveActivity getLiveActivity()
    {
        if (getOwnerActivity() instanceof ILiveActivity)
        {
            return (ILiveActivity) getOwnerActivity();
        }
        return null;
    }

}
