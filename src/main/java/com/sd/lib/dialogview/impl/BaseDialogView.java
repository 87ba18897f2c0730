package com.sd.lib.dialogview.impl;

import android.content.Context;
import android.util.AttributeSet;

import com.sd.lib.dialoger.impl.FDialoger;
import com.sd.libcore.view.FViewGroup;

/**
 * A view shown as a dialog: {@link #getDialoger()} is the dialoger that holds it (made on first
 * use in the view's activity), {@link #dismiss()} closes it.
 */
public class BaseDialogView extends FViewGroup
{
    private FDialoger mDialoger;

    public BaseDialogView(Context context)
    {
        super(context);
    }

    public BaseDialogView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public FDialoger getDialoger()
    {
        if (mDialoger == null)
        {
            mDialoger = new FDialoger(getActivity());
            mDialoger.setContentView(this);
            onCreateDialoger(mDialoger);
        }
        return mDialoger;
    }

    /** Sets up the dialoger when it is made. */
    protected void onCreateDialoger(FDialoger dialoger)
    {
    }

    public void dismiss()
    {
        if (mDialoger != null)
            mDialoger.dismiss();
    }
}
