package com.sd.lib.dialoger.impl;

import android.app.Activity;

/**
 * A dialoger under another name: see {@link FDialoger}.
 */
public class BaseDialoger extends FDialoger
{
    public BaseDialoger(Activity activity)
    {
        super(activity);
    }

    public BaseDialoger(Activity activity, int themeResId)
    {
        super(activity, themeResId);
    }
}
