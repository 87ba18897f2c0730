package com.sd.lib.dialogview.impl;

import android.content.Context;

/**
 * The menu dialog view under its shrunk name (see {@link TipoffDialog}): {@code c()} closes it.
 */
public class c extends TipoffDialog
{
    public c(Context context)
    {
        super(context);
    }

    public void c()
    {
        dismiss();
    }
}
