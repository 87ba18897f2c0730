package com.sd.lib.dialogview.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.sd.lib.dialoger.b_2;
import com.sd.lib.dialoger.impl.FDialoger;

/**
 * A dialog view under its shrunk name (see {@link BaseDialogView}): {@code a(dialoger)} sets up
 * the dialoger when it is made, {@code c()} dismisses.
 */
public class a extends BaseDialogView
{
    public a(Context context)
    {
        super(context);
    }

    public a(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    protected void a(b_2 dialoger)
    {
    }

    @Override
    protected final void onCreateDialoger(FDialoger dialoger)
    {
        a((b_2) dialoger);
    }

    public void c()
    {
        dismiss();
    }
}
