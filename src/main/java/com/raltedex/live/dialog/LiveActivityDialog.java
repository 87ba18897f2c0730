package com.raltedex.live.dialog;

import android.app.Activity;

import com.raltedex.module_live.activity.StringCallback;

public class LiveActivityDialog extends com.sd.lib.dialoger.b.b
{
    public LiveActivityDialog(Activity context, int theme)
    {
        super(context, theme);
    }

    /**
     * Returns null when the host activity does not implement StringCallback, so callers must check
     * for it.
     */
    public StringCallback getLiveActivity()
    {
        if (p() instanceof StringCallback)
        {
            return (StringCallback) p();
        }
        return null;
    }
}
