/*
 * Base dialog that returns its host activity as a StringCallback when the activity implements that
 * interface. Otherwise getLiveActivity returns null, so callers must check the result.
 */
package com.raltedex.live.dialog;

import android.app.Activity;

import com.raltedex.module_live.activity.StringCallback;

public class LiveActivityDialog extends com.sd.lib.dialoger.b.FLifecycleDialoger
{
    public LiveActivityDialog(Activity context, int theme)
    {
        super(context, theme);
    }

    public StringCallback getLiveActivity()
    {
        if (getActivity() instanceof StringCallback)
        {
            return (StringCallback) getActivity();
        }
        return null;
    }
}
