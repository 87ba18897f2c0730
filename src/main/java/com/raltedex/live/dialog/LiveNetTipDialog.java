package com.raltedex.live.dialog;

import android.app.Activity;

/**
 * The network check's name for NetworkWarningDialog (continue on mobile data?).
 */
public class LiveNetTipDialog extends NetworkWarningDialog
{
    public LiveNetTipDialog(Activity activity)
    {
        super(activity);
    }
}
