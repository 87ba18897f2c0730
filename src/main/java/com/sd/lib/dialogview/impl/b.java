package com.sd.lib.dialogview.impl;

import android.content.Context;
import android.widget.TextView;

/**
 * The confirm dialog view under another name: see {@link FDialogConfirmView}.
 */
public class b extends FDialogConfirmView
{
    /** The title, cancel and confirm views (tv_title, tv_cancel, tv_confirm). */
    public final TextView a_5;
    public final TextView c;
    public final TextView d;

    public b(Context context)
    {
        super(context);
        a_5 = tv_title;
        c = tv_cancel;
        d = tv_confirm;
    }
}
