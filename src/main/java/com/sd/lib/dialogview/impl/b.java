package com.sd.lib.dialogview.impl;

import android.content.Context;

/**
 * The confirm dialog view under another name: see {@link FDialogConfirmView}.
 */
public class b extends FDialogConfirmView
{
    public b(Context context)
    {
        super(context);
    }
}
