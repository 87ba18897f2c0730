package com.raltedex.live.module.common.dialog;

import android.app.Activity;

/**
 * The loading dialog of LoadingDialog under the name that its callers use.
 */
public class LoadingProgressDialog extends LoadingDialog
{
    public LoadingProgressDialog(Activity activity)
    {
        super(activity);
    }
}
