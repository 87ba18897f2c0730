package com.sd.lib.dialogview.impl;

import android.content.Context;

/**
 * The confirm dialog view under another name: see {@link FDialogConfirmView}.
 */
public class ConfirmDialog extends FDialogConfirmView
{
    public ConfirmDialog(Context context)
    {
        super(context);
    }
}
